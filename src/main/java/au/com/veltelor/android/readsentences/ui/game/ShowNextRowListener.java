/*
 * Plays a row's narration and highlights each word image while its spoken window is running, then
 * hands control to chained completion listeners. onEvent starts a TimedProgressExecutor over the
 * row's total narration duration with 25 ms ticks. Each tick clears every highlight and reapplies
 * it only to images whose spoken start and end bracket the elapsed milliseconds: disabled images
 * are underlined and enabled images made bigger. The shared AbortProgressCheck gates both the
 * sound and each completion listener.
 */
package au.com.veltelor.android.readsentences.ui.game;

import au.com.veltelor.android.readsentences.sounds.SoundPoolPlayer;
import au.com.veltelor.android.readsentences.ui.utils.animations.AbortProgressCheck;
import au.com.veltelor.android.readsentences.ui.utils.animations.ProgressListener;
import au.com.veltelor.android.readsentences.ui.utils.animations.TimedProgressExecutor;
import au.com.veltelor.android.readsentences.utils.EventListener;

import java.util.ArrayList;
import java.util.List;

class ShowNextRowListener implements EventListener {
	private final SoundPoolPlayer soundPoolPlayer;
	private final PlayAreaWordRow row;
	private final AbortProgressCheck abortProgressCheck;

	private final List<DisabledImage> disabledImages;
	private final List<EnabledImage> enabledImages;

	private final List<EventListener> onCompleteListeners;

	public ShowNextRowListener(final SoundPoolPlayer soundPoolPlayer, final PlayAreaWordRow row,
			final AbortProgressCheck abortProgressCheck) {
		this.soundPoolPlayer = soundPoolPlayer;
		this.row = row;
		this.abortProgressCheck = abortProgressCheck;
		// The image lists are copied here, so images added to the row after construction are never
		// highlighted.
		disabledImages = new ArrayList<>(row.getDisabledImages());
		enabledImages = new ArrayList<>(row.getEnabledImages());
		onCompleteListeners = new ArrayList<>();
	}

	/**
	 * Listeners run in the order they were added; returning this allows chained calls.
	 */
	public ShowNextRowListener addOnCompleteListener(final EventListener eventListener) {
		onCompleteListeners.add(eventListener);
		return this;
	}

	public PlayAreaWordRow getRow() {
		return row;
	}

	@Override
	public void onEvent() {
		final int narrationResource = row.getNarrationResource();
		new TimedProgressExecutor(row.getTotalNarrationDurationInMillis(), 25L, abortProgressCheck)
				.execute(new ProgressListener() {

					@Override
					public void onStart() {
						if (!abortProgressCheck.abort()) {
							soundPoolPlayer.playReliably(narrationResource);
						}
					}

					@Override
					public void percent(float percent, long durationInMillis) {
						// Resetting before the bounds test means only images whose window contains
						// the current time stay highlighted; images without speech are reset and
						// then skipped.
						for (final DisabledImage disabledImage : disabledImages) {
							disabledImage.setUnderlined(false);
							if (!disabledImage.hasSpeech()) {
								continue;
							}
							final long spokenStart = disabledImage.getSpokenStart();
							final long spokenEnd = disabledImage.getSpokenEnd();
							if (isDurationWithinBounds(durationInMillis, spokenStart, spokenEnd)) {
								disabledImage.setUnderlined(true);
							}
						}

						for (final EnabledImage enabledImage : enabledImages) {
							enabledImage.setBigger(false);
							if (!enabledImage.hasSpeech()) {
								continue;
							}
							final long spokenStart = enabledImage.getSpokenStart();
							final long spokenEnd = enabledImage.getSpokenEnd();
							if (isDurationWithinBounds(durationInMillis, spokenStart, spokenEnd)) {
								enabledImage.setBigger(true);
							}
						}
					}

					@Override
					public void onComplete() {
						for (final DisabledImage disabledImage : disabledImages) {
							disabledImage.setUnderlined(false);
						}
						for (final EnabledImage enabledImage : enabledImages) {
							enabledImage.setBigger(false);
						}

						// Abort is checked before each listener, so if it becomes true partway
						// through, the remaining listeners are not run.
						for (final EventListener onCompleteListener : onCompleteListeners) {
							if (!abortProgressCheck.abort()) {
								onCompleteListener.onEvent();
							}
						}
					}
				});
	}

	/**
	 * Both ends are inclusive. With start 200 and end 600, elapsed 200 and 600 both highlight, so
	 * two images sharing a boundary millisecond are highlighted together.
	 */
	private boolean isDurationWithinBounds(final long durationInMillis, final long spokenStart, final long spokenEnd) {
		return durationInMillis >= spokenStart && durationInMillis <= spokenEnd;
	}
}
