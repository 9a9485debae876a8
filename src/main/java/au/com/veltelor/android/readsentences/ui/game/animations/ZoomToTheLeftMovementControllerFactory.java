/*
 * Captures the zoom-left settings once and builds a ZoomToTheLeftMovementController for each image
 * from its position and bitmap size.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

import au.com.veltelor.android.readsentences.ui.game.FreeStandingImage;

public class ZoomToTheLeftMovementControllerFactory implements MovementControllerFactory {
	
	private final int heightIncreasePercentage;
	private final int duration;
	private final float percentOfBitmapHeightToHop;
	private final int durationOfOneHop;
	
	/**
	 * Without hop settings both values are zero, so the controller's hop step returns y unchanged
	 * and the image moves without bobbing.
	 */
	public ZoomToTheLeftMovementControllerFactory(int heightIncreasePercentage, int duration) {
		this.heightIncreasePercentage = heightIncreasePercentage;
		this.duration = duration;
		this.percentOfBitmapHeightToHop = 0;
		this.durationOfOneHop = 0;
	}
	
	public ZoomToTheLeftMovementControllerFactory(int heightIncreasePercentage, int duration, int durationOfOneHop, float percentOfBitmapHeightToHop) {
		this.heightIncreasePercentage = heightIncreasePercentage;
		this.duration = duration;
		this.percentOfBitmapHeightToHop = percentOfBitmapHeightToHop;
		this.durationOfOneHop = durationOfOneHop;
	}

	@Override
	public MovementController create(FreeStandingImage freeStandingImage) {
		// duration is passed as maxDuration, and in the controller's argument order it comes
		// before heightIncreasePercentage, unlike in this factory's constructors.
		return new ZoomToTheLeftMovementController(freeStandingImage.getX(), freeStandingImage.getY(), freeStandingImage.getWidth(), freeStandingImage.getHeight(), 
				duration, heightIncreasePercentage, durationOfOneHop, percentOfBitmapHeightToHop);
	}

}
