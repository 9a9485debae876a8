package au.com.veltelor.android.readsentences.ui.game.animations;

public interface MovementController {

	/**
	 * Start this animating - also triggers it to be Animating
	 * @return The total of this animation in milliseconds
	 */
	long startAnimating();

	/**
	 * So if animation was interrupted stop it at the current point
	 */
	PositionedAt adjustOnTouchedPosition(int x, int y);

	/**
	 * Returns finished true once the animation's time has run out.
	 */
	PositionedAt getNextPosition();

	long getTotalDuration();

	boolean isAnimating();
}
