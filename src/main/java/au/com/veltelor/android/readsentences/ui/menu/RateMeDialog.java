/*
 * Shows a title-less, non-cancelable dialog asking the user to rate the app, with an OK button
 * that opens the store listing and a later button that just closes it. The app is recorded as
 * rated only when the store activity actually starts; otherwise the dialog stays open and nothing
 * is stored.
 */
package au.com.veltelor.android.readsentences.ui.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;

public class RateMeDialog extends Dialog {

    private final PreferencesRegistry preferencesRegistry;

    public RateMeDialog(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_me);
        // Back presses and outside touches cannot close it, so only the two buttons can dismiss
        // it.
        setCancelable(false);

        // A separate registry instance for the same activity, used only when the user rates.
        this.preferencesRegistry = new PreferencesRegistry(activity);

        findViewById(R.id.rate_me_rate_button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                final Uri urlToStore = Uri.parse("market://details?id=au.com.veltelor.android.readsentences");
                rateIntent.setData(urlToStore);
                try {
                    activity.startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    // No store app: the app is not marked as rated and the dialog stays open.
                    return;
                }
                // Reached only after startActivity succeeded, so a failed launch leaves the rated
                // state unchanged.
                preferencesRegistry.markAsRated();
                RateMeDialog.this.dismiss();
            }
        });

        findViewById(R.id.rate_me_rate_button_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Closes without recording anything, so whether the dialog returns on a later
                // resume is left to isTimeToShowRateMe.
                RateMeDialog.this.dismiss();
            }
        });
    }
}
