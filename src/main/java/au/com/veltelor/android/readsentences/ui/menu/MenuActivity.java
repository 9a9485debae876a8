/*
 * Builds the main menu screen: it wires the play, rate, store, social and cross-promotion buttons,
 * starts a background render thread, and runs looping background music while the screen is in
 * front. Each onResume starts the music, counts an open and shows either the rate-me dialog or,
 * when that is not due, possibly an interstitial; each onPause stops the music and clears the
 * running flag. The render thread receives a MyAbortProgressCheck that reads that flag under the
 * activity's lock, so it can tell when the screen has been paused.
 */
package au.com.veltelor.android.readsentences.ui.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.preferences.InterstitialsRegistry;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;
import au.com.veltelor.android.readsentences.promotions.MathAndNumbersAvalabilityService;
import au.com.veltelor.android.readsentences.promotions.PlaytimeAvalabilityService;
import au.com.veltelor.android.readsentences.promotions.RevealAvalabilityService;
import au.com.veltelor.android.readsentences.promotions.WritingAvalabilityService;
import au.com.veltelor.android.readsentences.ui.AbstractReadSentencesActivity;
import au.com.veltelor.android.readsentences.ui.utils.animations.AbortProgressCheck;

public class MenuActivity extends AbstractReadSentencesActivity {

    /**
     * Cutoff in milliseconds since the epoch; onCreate compares the current clock against it once
     * to decide whether cross promotions are rendered.
     */
    private static final long TIME_IN_MILLISECONDS_FROM_EPOCH_FOR_CROSS_PROMOS = 1496671200000l;

    private MathAndNumbersAvalabilityService mathAndNumbersAvalabilityService;
    private RevealAvalabilityService revealAvalabilityService;
    private WritingAvalabilityService writingAvalabilityService;

    private MediaPlayer mediaPlayer;

    /**
     * Shared with the render thread: onPause clears it inside synchronized(this), and
     * MyAbortProgressCheck reads it while holding the same activity monitor.
     */
    private boolean running;
    private PreferencesRegistry preferencesRegistry;
    private InterstitialsRegistry interstitialsRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        this.preferencesRegistry = new PreferencesRegistry(this);
        this.running = true;
        this.mathAndNumbersAvalabilityService = new MathAndNumbersAvalabilityService(this);
        this.revealAvalabilityService = new RevealAvalabilityService(this);
        this.writingAvalabilityService = new WritingAvalabilityService(this);
        this.interstitialsRegistry = new InterstitialsRegistry(this);

        initializeStartButton();
        initializeRightButtons();
        initializeLeftButtons();

        // Evaluated only at creation, so a menu that stays alive across the cutoff keeps its
        // earlier choice until the activity is recreated.
        final boolean showCrossPromos = System.currentTimeMillis() > TIME_IN_MILLISECONDS_FROM_EPOCH_FOR_CROSS_PROMOS;
        // The thread is started only here and not in onResume, so abort() returning true after a
        // pause does not lead to a new thread on return.
        final RenderMenuThread renderMenuThread = new RenderMenuThread(this, new MyAbortProgressCheck(this), showCrossPromos);
        renderMenuThread.start();
    }

    /**
     * Creates a fresh player on every call; onPause releases the previous one through
     * stopBackgroundMusic, so each resume pairs with exactly one pause.
     */
    void playBackgroundMusic() {
        mediaPlayer = MediaPlayer.create(this, R.raw.psyche_up);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setVolume(10.0f, 10.0f);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopBackgroundMusic();
        synchronized (this) {
            this.running = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the flag back lets abort() report false again after a pause.
        this.running = true;
        playBackgroundMusic();
        // The open count rises on every resume, including returning from ChooseScreenActivity;
        // when the rate-me dialog is due it takes precedence and the interstitial page counter is
        // not advanced on that resume.
        preferencesRegistry.increaseOpenCount();
        if (preferencesRegistry.isTimeToShowRateMe()) {
            new RateMeDialog(this).show();
        } else {
            interstitialsRegistry.incrementInterstitialPage();
            if (interstitialsRegistry.isTimeToShowInterstitial()) {
                showInterstitial();
            }
        }
    }

    /**
     * The null check plus nulling the field makes repeated calls harmless and lets
     * playBackgroundMusic build a new player next time.
     */
    void stopBackgroundMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initializeRightButtons() {
        findViewById(R.id.menu_rate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                Uri urlToStore = Uri.parse("market://details?id=au.com.veltelor.android.readsentences");
                // Marked as rated before the store is launched, so the app counts as rated even
                // when no activity can handle the market link; RateMeDialog instead marks only
                // after a successful launch.
                preferencesRegistry.markAsRated();
                rateIntent.setData(urlToStore);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    // No store app to open the page.
                }
            }
        });

        findViewById(R.id.menu_play_store_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent velteLorInPlayStore = new Intent(Intent.ACTION_VIEW);
                velteLorInPlayStore.setData(Uri.parse("market://search?q=pub:\"Sample Studio\""));
                startActivity(velteLorInPlayStore);
            }
        });

        findViewById(R.id.menu_facebook_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Open the page in the Facebook app if it is installed, otherwise in the browser
                    getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/SampleStudio"));
                    startActivity(facebookIntent);
                }
            }
        });
    }

    private void initializeLeftButtons() {
        findViewById(R.id.menu_promotion_math_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the promoted app when the service reports it installed, otherwise
                // delegates to findApp.
                if (mathAndNumbersAvalabilityService.isAppAvailable()) {
                    mathAndNumbersAvalabilityService.openApp();
                } else {
                    mathAndNumbersAvalabilityService.findApp();
                }
            }
        });

        findViewById(R.id.menu_promotion_write_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (writingAvalabilityService.isAvailable()) {
                    writingAvalabilityService.openApp();
                } else {
                    writingAvalabilityService.findApp();
                }
            }
        });

        findViewById(R.id.menu_promotion_reveal_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePuzzlesButtonPressed();
            }
        });
    }

    private void initializeStartButton() {
        findViewById(R.id.menu_play_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, ChooseScreenActivity.class));
            }
        });
    }

    private void handlePuzzlesButtonPressed() {
        // Unlike the other promotion services, this one is built fresh on each press instead of
        // being held in a field.
        PlaytimeAvalabilityService playtimeAvalabilityService = new PlaytimeAvalabilityService(this);

        if (playtimeAvalabilityService.isAppAvailable()) {
            playtimeAvalabilityService.openApp();
        } else {
            playtimeAvalabilityService.findApp();
        }
    }

    // Tells the menu render thread to stop once the activity is no longer running
    private static class MyAbortProgressCheck implements AbortProgressCheck {

        private final MenuActivity activity;

        public MyAbortProgressCheck(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean abort() {
            // Locks the same monitor that onPause uses, so the render thread sees the cleared flag
            // once onPause has set it.
            synchronized (activity) {
                return !activity.running;
            }
        }
    }
}
