/*
 * Hosts one round of the free game. On creation it reads the current screen configuration from the
 * shared GameSession, creating the session first if there is none. Each resume builds a fresh
 * random background and PlayArea inside the game_play_area frame. Pausing clears the running flag
 * and stops the play area and any nursery rhyme audio. Back finishes the activity, while repeat
 * and next start a new instance of this activity and finish this one; next first advances the
 * session to its following configuration.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.AbstractReadSentencesActivity;
import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationFactory;
import au.com.veltelor.android.readsentences.utils.EventListener;

public class FreeGameActivity extends AbstractReadSentencesActivity {

	private PlayArea playArea;
	private BackgroundFactory.BackgroundConfiguration backgroundConfiguration;

	private ScreenConfigurationFactory screenConfigurationFactory;
	private MediaPlayer mediaPlayer;
	public boolean running = true;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.free_game);
		GameSession instance = GameSession.getInstance();
		if (instance == null){
			// A null preferred type puts every screen factory into the session in random order.
			GameSession.initialize(this, null);
			instance = GameSession.getInstance();
		}
		// Read once here; a later moveToNext does not change this instance, so the next button
		// starts a new activity to pick it up.
		this.screenConfigurationFactory = instance.getCurrent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initializeAdmob();
		// Runs on every resume, not only the first, so the background colour and play area are
		// rebuilt each time the activity returns to the foreground.
		initialize();
	}

	@Override
	protected void onDestroy() {
		this.destroy();
		super.onDestroy();
	}

	private void initialize() {
		BackgroundFactory backgroundFactory = new BackgroundFactory();
		this.backgroundConfiguration = backgroundFactory.getRandomColor();
		configurePlayArea();
		configureButtons();
		running = true;
	}

	private void configureButtons() {
		// The bottom bar holding the finish buttons starts hidden.
		findViewById(R.id.game_finished_play_area_bottom_bar).setVisibility(
				View.GONE);
		findViewById(R.id.game_finished_back_button).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
		findViewById(R.id.game_finished_repeat_button).setOnClickListener(
				new RetryListener());
		findViewById(R.id.game_finished_next_button).setOnClickListener(
				new MoveToNextListener());
	}

    void playNurseryRhyme(final EventListener onFinishPlayingListener) {
        mediaPlayer = MediaPlayer.create(this, screenConfigurationFactory.getNurseryRhymeResource());
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setVolume(10, 10);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The caller is notified first; then the player is released and the field cleared,
                // so a later stopNurseryRhyme finds nothing to stop.
                onFinishPlayingListener.onEvent();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

        });
        mediaPlayer.start();
    }

    void stopNurseryRhyme() {
        // The null check makes this do nothing when no rhyme has played or when playback already
        // completed and released the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private class RetryListener implements View.OnClickListener {

        public void onClick(View v) {
            Intent restart = new Intent(FreeGameActivity.this, FreeGameActivity.class);
            startActivity(restart);
            FreeGameActivity.this.finish();
        }
    }

    private class MoveToNextListener implements View.OnClickListener {

		public void onClick(View v) {
			// Advances the shared session before restarting, so the new instance's onCreate reads
			// the next configuration.
			GameSession.getInstance().moveToNext();
			Intent restart = new Intent(FreeGameActivity.this, FreeGameActivity.class);
			startActivity(restart);
			FreeGameActivity.this.finish();
		}
	}

	private void configurePlayArea() {
		// Each resume creates a new PlayArea, so the frame is emptied first and ends up holding
		// only the latest one.
		ViewGroup playAreaFrame = findViewById(R.id.game_play_area);
		this.playArea = new PlayArea(this, playAreaFrame, this.backgroundConfiguration,
				screenConfigurationFactory);
		// remove before adding a view to it!
		playAreaFrame.removeAllViews();
		playAreaFrame.addView(this.playArea);
	}

    @Override
    protected void onPause() {
        super.onPause();
        pauseAdmob();
        // isStillRunning reports this flag, which is cleared before the play area is stopped.
        this.running = false;
        playArea.stop();
        stopNurseryRhyme();
    }

    public boolean isStillRunning() {
        return running;
    }

}
