/*
 * Entry activity that starts the Mobile Ads SDK when created, ignoring the completion result. On
 * resume it opens MenuActivity and finishes itself so it does not stay in the back stack. Through
 * its base class it also keeps the screen on and routes volume keys to music.
 */
package au.com.veltelor.android.readsentences.ui;

import android.content.Intent;
import android.os.Bundle;

import au.com.veltelor.android.readsentences.ui.menu.MenuActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BootstrapActivity extends AbstractReadSentencesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        finish();
    }

    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
}
