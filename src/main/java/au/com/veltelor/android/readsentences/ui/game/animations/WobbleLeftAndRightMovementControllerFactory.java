package au.com.veltelor.android.readsentences.ui.game.animations;

import au.com.veltelor.android.readsentences.ui.game.FreeStandingImage;

public class WobbleLeftAndRightMovementControllerFactory implements MovementControllerFactory{
	
	/**
	 * Must be nonzero, because the controller divides the image width by it.
	 */
	private final int moveFromCenterFactor;
	
	/**
	 * Defaults wiggle factor to 3, which means that 1 third of the images width is added to the center of the image
	 */
	public WobbleLeftAndRightMovementControllerFactory() {
		this(3);
	}
	
	public WobbleLeftAndRightMovementControllerFactory(final int moveFromCenterFactor) {
		this.moveFromCenterFactor = moveFromCenterFactor;
	}

	@Override
	public MovementController create(FreeStandingImage freeStandingImage) {
		return new WobbleLeftAndRightMovementController(freeStandingImage.getX(), freeStandingImage.getY(), freeStandingImage.getWidth(), moveFromCenterFactor);
	}

}
