/*
 * Creates a ZoomUpwardsMovementController for each touched image from the image's current position
 * and size plus the duration and wiggle settings fixed at construction.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

import au.com.veltelor.android.readsentences.ui.game.FreeStandingImage;

public class ZoomUpwardsMovementControllerFactory implements MovementControllerFactory {
	private final int duration;
	private final float percentOfBitmapWidthToWiggle;
	private final int durationOfOneWiggle;
	
	@Override
	public MovementController create(final FreeStandingImage touchedImage) {
		// The wiggle duration becomes the controller's hop duration; a value of zero or less there
		// turns the wiggle off.
		return new ZoomUpwardsMovementController(
				touchedImage.getX(), 
				touchedImage.getY(),
				touchedImage.getWidth(),
				touchedImage.getHeight(),
				duration,
				durationOfOneWiggle,
				percentOfBitmapWidthToWiggle);
	}

	public ZoomUpwardsMovementControllerFactory(final int duration, final int durationOfOneWiggle, final float percentOfBitmapWidthToWiggle) {
		this.duration = duration;
		this.percentOfBitmapWidthToWiggle = percentOfBitmapWidthToWiggle;
		this.durationOfOneWiggle = durationOfOneWiggle;
	}
}
