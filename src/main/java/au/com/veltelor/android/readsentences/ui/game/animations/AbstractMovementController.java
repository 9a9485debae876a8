/*
 * Holds the position and timing state shared by the movement animations. startAnimating copies the
 * current position into the last-touched pair and restarts the clock. Subclasses then compute each
 * frame in getNextPosition from that pair and getStartTime. adjustOnTouchedPosition stores the
 * position returned by the getAjustedOnTouchedPosition hook as the new current position and ends
 * animating.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

public abstract class AbstractMovementController implements MovementController {

	private final int originalX;

	private final int originalY;

	private int currentX;

	private int currentY;

	private int lastTouchedX;

	private int lastTouchedY;

	private boolean animating;

	/**
	 * This is also set at construction, so a frame requested before startAnimating measures time
	 * from creation.
	 */
	private long startTime = System.currentTimeMillis();

	public AbstractMovementController(int originalX, int originalY) {
		this.originalX = originalX;
		this.originalY = originalY;
		this.currentX = originalX;
		this.currentY = originalY;
		animating = false;
	}

	@Override
	public final long startAnimating() {
		lastTouchedX = currentX;
		lastTouchedY = currentY;
		startTime = System.currentTimeMillis();
		// The flag is cleared only by adjustOnTouchedPosition; a subclass returning a finished
		// position does not clear it.
		animating = true;
		return getTotalDuration();
	}

	@Override
	public final PositionedAt adjustOnTouchedPosition(int x, int y) {
		final PositionedAt positionedAt = getAjustedOnTouchedPosition(x, y);
		this.currentX = positionedAt.getX();
		this.currentY = positionedAt.getY();
		animating = false;
		return positionedAt;
	}

	protected PositionedAt getAjustedOnTouchedPosition(int x, int y) {
		return new PositionedAt(true, x, y);
	}

	public int getLastTouchedX() {
		return lastTouchedX;
	}

	public int getLastTouchedY() {
		return lastTouchedY;
	}

	public int getCurrentX() {
		return currentX;
	}

	public int getCurrentY() {
		return currentY;
	}

	protected final int getOriginalX() {
		return originalX;
	}

	protected final int getOriginalY() {
		return originalY;
	}

	protected final long getStartTime() {
		return startTime;
	}

	@Override
	public final boolean isAnimating() {
		return animating;
	}

}
