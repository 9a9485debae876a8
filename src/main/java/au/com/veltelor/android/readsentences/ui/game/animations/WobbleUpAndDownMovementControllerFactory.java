/*
 * Builds a WobbleUpAndDownMovementController from the image's current x, y and height. It holds no
 * state, so one instance can serve every image.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

import au.com.veltelor.android.readsentences.ui.game.FreeStandingImage;

public class WobbleUpAndDownMovementControllerFactory implements MovementControllerFactory{

	@Override
	public MovementController create(FreeStandingImage freeStandingImage) {
		return new WobbleUpAndDownMovementController(freeStandingImage.getX(), freeStandingImage.getY(), freeStandingImage.getHeight());
	}

}
