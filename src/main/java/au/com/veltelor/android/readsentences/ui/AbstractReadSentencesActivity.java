/*
 * Serves as the base activity for the app's screens: on creation it routes volume keys to the
 * music stream, keeps the screen on and creates a LicenseRegistry. Subclasses call initializeAdmob
 * after their layout is set; it hides the ad area when hasPurchased reports a purchase and
 * otherwise shows a banner. pauseAdmob and destroy act on that banner and do nothing when none
 * exists. showInterstitial loads a full-screen ad and shows it as soon as it arrives.
 */
package au.com.veltelor.android.readsentences.ui;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.preferences.LicenseRegistry;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class AbstractReadSentencesActivity extends Activity {

    private AdView adView;

    private InterstitialAd interstitial;

    private LicenseRegistry licenseRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        licenseRegistry = new LicenseRegistry(this);
    }

    protected void pauseAdmob() {
        if (adView != null) {
          adView.pause();
        }
    }

    /**
     * This is not a lifecycle override, so a subclass must call it; clearing the field makes a
     * second call a no-op.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Needs the layout to contain global_admob_container, global_admob and global_admob_seperator,
     * since the findViewById results are used without null checks; removeAllViews clears any
     * banner left from an earlier call before the new one is added.
     */
    protected void initializeAdmob() {
        LinearLayout admob_container = (LinearLayout) findViewById(R.id.global_admob_container);
        if (licenseRegistry.hasPurchased()) {
            admob_container.setVisibility(View.GONE);
        } else {
            admob_container.setVisibility(View.VISIBLE);
            final LinearLayout admob_linearlayout = (LinearLayout) findViewById(R.id.global_admob);
            admob_linearlayout.removeAllViews();
            final View admob_seperator = findViewById(R.id.global_admob_seperator);
            adView = new AdView(this);
            adView.setAdUnitId(AD_UNIT_ID);
            adView.setAdSize(AdSize.SMART_BANNER);
            // The separator is made visible here only after a banner actually loads.
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded(){
                    super.onAdLoaded();
                    admob_seperator.setVisibility(View.VISIBLE);
                }
            });
            admob_linearlayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.resume();
        }
    }

    /**
     * Every call starts a fresh load; on success the ad is shown right away from this activity,
     * and on failure the stored reference is cleared.
     */
    protected void showInterstitial() {
        InterstitialAd.load(this, INTERSTITIALS_ID,
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        if (interstitial != null) {
                            interstitial.show(AbstractReadSentencesActivity.this);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });
    }


    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String INTERSTITIALS_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

}
