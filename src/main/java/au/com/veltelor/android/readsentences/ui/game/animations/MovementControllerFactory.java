/*
 * Creates a MovementController for one FreeStandingImage; each implementation picks the movement
 * style.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

import au.com.veltelor.android.readsentences.ui.game.FreeStandingImage;

public interface MovementControllerFactory {

	MovementController create(FreeStandingImage freeStandingImage);

}
