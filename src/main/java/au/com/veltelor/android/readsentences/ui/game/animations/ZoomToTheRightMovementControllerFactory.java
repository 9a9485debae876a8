/*
 * Builds one ZoomToTheRightMovementController for each touched image. It combines that image's
 * current position, its size and the end X of its game boundary with the duration, height-increase
 * percentage and hop settings fixed here. Each create call reads the image afresh, so one factory
 * can serve any number of images.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

import au.com.veltelor.android.readsentences.ui.game.FreeStandingImage;

public class ZoomToTheRightMovementControllerFactory implements MovementControllerFactory {
	private final int heightIncreasePercentage;
	private final int duration;
	private final int durationOfOneHop;
	private final float percentOfBitmapHeightToHop;
	
	@Override
	public MovementController create(FreeStandingImage touchedImage) {
		return new ZoomToTheRightMovementController(
				touchedImage.getX(), 
				touchedImage.getY(),
				touchedImage.getWidth(),
				touchedImage.getHeight(),
				touchedImage.getGameBoundry().getEndX(),
				duration,
				heightIncreasePercentage,
				durationOfOneHop, 
				percentOfBitmapHeightToHop);
	}

	/**
	 * Leaves the hop duration and the hop height at zero; the four-argument constructor below sets
	 * all four values.
	 */
	public ZoomToTheRightMovementControllerFactory(
			final int heightIncreasePercentage,
			final int duration) {
		this.heightIncreasePercentage = heightIncreasePercentage;
		this.duration = duration;
		this.percentOfBitmapHeightToHop = 0;
		this.durationOfOneHop = 0;
	}
	
	public ZoomToTheRightMovementControllerFactory(
			final int heightIncreasePercentage,
			final int duration,
			final int durationOfOneHop,
			final float percentOfBitmapHeightToHop) {
		this.heightIncreasePercentage = heightIncreasePercentage;
		this.duration = duration;
		this.percentOfBitmapHeightToHop = percentOfBitmapHeightToHop;
		this.durationOfOneHop = durationOfOneHop;
	}
}
