/*
 * Non-cancellable options dialog with two toggle buttons, one for whether in-story images can move
 * and one for whether words disappear or fade after a story, plus an OK button. Each toggle shows
 * text matching the current value in PreferencesRegistry. A click flips that value, saves it, and
 * re-runs its own initializer to refresh the text. Values are written on every click, so closing
 * with OK only dismisses the dialog.
 */
package au.com.veltelor.android.readsentences.ui.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;

public class ChooseScreenOptionsDialog extends Dialog {
	private final PreferencesRegistry preferencesRegistry;
	
	public ChooseScreenOptionsDialog(final Context context) {
		super(context);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_choose_screen_options);
		// Back presses and outside touches do not close the dialog; only the OK button's dismiss
		// call does.
		setCancelable(false);
		
		preferencesRegistry = new PreferencesRegistry(context);
		
		initializeOkButton();
		initializeOptionMovingButton();
		initializeOptionsHideWordsButton();
	}
	
	/**
	 * Reads the stored value each time it runs, so calling it again after a change updates the
	 * text and replaces the click listener.
	 */
	private void initializeOptionMovingButton() {
		final Button moveStuffButton = findViewById(R.id.dialog_choose_screen_options_object_moving_button);
		if (preferencesRegistry.isObjectsMovable()) {
			moveStuffButton.setText("In-Story Images can Move");
		} else {
			moveStuffButton.setText("In-Story Images cannot Move");
		}
		moveStuffButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The new value comes from the stored preference rather than the button text, so
				// the two cannot drift apart.
				final boolean movable = !preferencesRegistry.isObjectsMovable();
				preferencesRegistry.setObjectsMovable(movable);
				initializeOptionMovingButton();
			}
		});
	}

	/**
	 * Works like initializeOptionMovingButton: true shows the words-disappear text, false shows
	 * the words-fade text.
	 */
	private void initializeOptionsHideWordsButton() {
		final Button hideWordsButton = findViewById(R.id.dialog_choose_screen_options_hide_words_button);
		if (preferencesRegistry.isHideWords()) {
			hideWordsButton.setText("Words disappear after each Story");
		} else {
			hideWordsButton.setText("Words fade after each Story");
		}
		hideWordsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final boolean hideWords = !preferencesRegistry.isHideWords();
				preferencesRegistry.setHideWords(hideWords);
				initializeOptionsHideWordsButton();
			}
		});
	}

	private void initializeOkButton() {
		findViewById(R.id.dialog_choose_screen_options_options_ok_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
