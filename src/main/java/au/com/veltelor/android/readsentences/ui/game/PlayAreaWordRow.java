/*
 * Models one row of word images in the play area, together with its narration sound resource and
 * that narration's length in milliseconds. Images are collected in a disabled list and an enabled
 * list, plus an optional blur image. makeVisible shows all of them, fades the two lists from
 * transparent to opaque over one second, then signals the caller. isComplete reports whether every
 * enabled image has reached its destination.
 */
package au.com.veltelor.android.readsentences.ui.game;

import au.com.veltelor.android.readsentences.ui.utils.animations.ProgressListener;
import au.com.veltelor.android.readsentences.ui.utils.animations.TimedProgressExecutor;
import au.com.veltelor.android.readsentences.utils.EventListener;

import java.util.ArrayList;
import java.util.List;

public class PlayAreaWordRow {

	private final int narrationResource;
	private BlurRowImage blurRowImage;
	private boolean visible = false;
	private final List<DisabledImage> disabledImages;
	private final List<EnabledImage> enabledImages;
	private final long totalNarrationDurationInMillis;

	public PlayAreaWordRow(final int narrationResource, final long totalNarrationDurationInMillis) {
		this.narrationResource = narrationResource;
		this.totalNarrationDurationInMillis = totalNarrationDurationInMillis;
		disabledImages = new ArrayList<>();
		enabledImages = new ArrayList<>();
	}

	public BlurRowImage getBlurRowImage() {
		return blurRowImage;
	}

	public void setBlurRowImage(final BlurRowImage blurRowImage) {
		this.blurRowImage = blurRowImage;
	}

	public long getTotalNarrationDurationInMillis() {
		return totalNarrationDurationInMillis;
	}

	public int getNarrationResource() {
		return narrationResource;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Hidden is simply not visible; PlayAreaWordRows uses it to pick the next row to show.
	 */
	public boolean isHidden() {
		return !isVisible();
	}

	/**
	 * An empty enabled list counts as complete, because the loop never finds an image short of its
	 * destination.
	 */
	public boolean isComplete() {
		for (final EnabledImage enabledImage : enabledImages) {
			if (!enabledImage.isReachedDestination()) {
				return false;
			}
		}
		return true;
	}

	public List<DisabledImage> getDisabledImages() {
		return disabledImages;
	}

	public List<EnabledImage> getEnabledImages() {
		return enabledImages;
	}

	public void addDisabledImage(final DisabledImage disabledImage) {
		disabledImages.add(disabledImage);
	}

	public void addEnabledImage(final EnabledImage enabledImage) {
		enabledImages.add(enabledImage);
	}

	/**
	 * The visible flag is set at once, before the fade starts, so isHidden turns false
	 * immediately. The blur image is shown but not faded, because setAlphas touches only the two
	 * image lists. onComplete is called after the final alpha of 255 is applied.
	 */
	public void makeVisible(final EventListener onComplete) {
		visible = true;
		if (blurRowImage != null) {
			blurRowImage.setVisible(true);
		}
		for (final DisabledImage disabledImage : disabledImages) {
			disabledImage.setVisible(true);
		}
		for (final EnabledImage enabledImage : enabledImages) {
			enabledImage.setVisible(true);
		}
		new TimedProgressExecutor(1000L, 25L).execute(new ProgressListener() {

			@Override
			public void onStart() {
				setAlphas(0);
			}

			@Override
			public void percent(float percent, long durationInMillis) {
				// percent is used as a fraction: 0.5 gives (int)(0.5 * 255) = 127.
				setAlphas((int) (percent * 255f));
			}

			@Override
			public void onComplete() {
				setAlphas(255);
				onComplete.onEvent();
			}
		});
	}

	private void setAlphas(int alpha) {
		for (final DisabledImage disabledImage : disabledImages) {
			disabledImage.setAlpha(alpha);
		}
		for (final EnabledImage enabledImage : enabledImages) {
			enabledImage.setAlpha(alpha);
		}
	}

}
