/*
 * Moves a touched bitmap straight up from its last touched point until it is fully above the top
 * edge, wiggling it sideways if a hop duration is set, then fades it back in at the touched point.
 * Each getNextPosition call works out the position only from the time elapsed since the base
 * class's start time, so no per-frame state is kept. The movement lasts the configured duration,
 * and a fixed fade phase of MAX_FADE_IN_DURATION follows it.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

public class ZoomUpwardsMovementController extends AbstractMovementController implements MovementController {
	private static final int MAX_FADE_IN_DURATION = 1000;
	
	private final int widthOfBitmap;
	private final int heightOfBitmap;
	private final long maxDuration;
	private final int durationOfOneHop;
	private final float percentOfBitmapWidthToWiggle;
	
	public ZoomUpwardsMovementController(
		final int startX, final int startY, 
		final int widthOfBitmap, final int heightOfBitmap,
		final int duration, 
		final int durationOfOneHop,
		final float percentOfBitmapWidthToWiggle) {
		super(startX, startY);
		this.widthOfBitmap = widthOfBitmap;
		this.heightOfBitmap = heightOfBitmap;
		this.maxDuration = duration;
		this.durationOfOneHop = durationOfOneHop;
		this.percentOfBitmapWidthToWiggle = percentOfBitmapWidthToWiggle;
	}

	@Override
	public PositionedAt getNextPosition() {
		final long timeSinceLastTouch = System.currentTimeMillis() - getStartTime();
		if (timeSinceLastTouch >= maxDuration) {
			return fadeInAlpha(timeSinceLastTouch);
		}
		
		final float percentComplete = (float) timeSinceLastTouch / (float) maxDuration;
		// The travel is the start Y plus the bitmap height, so the final Y is minus the height.
		// For example, with Y 300, height 100, duration 2000 ms and 500 ms elapsed, 25% of 400 is
		// 100, giving Y 200.
		final int totalPixelsToMove = getLastTouchedY() + heightOfBitmap;
		final int pixelsToMove = (int) (percentComplete * totalPixelsToMove);
		final int y = getLastTouchedY() - pixelsToMove;
		final int x = getLastTouchedX();
		final int xWithWiggle = adjustXForWiggling(timeSinceLastTouch, x);
		return new PositionedAt(false, xWithWiggle, y);
	}

	/**
	 * Gives a triangle wave: within each hop, the first half adds an offset rising from 0 to the
	 * wiggle width and the second half brings it back to 0. For example, with a hop of 400 ms, a
	 * width of 100 and a percent of 0.2, the wiggle is 20 px. At 650 ms the phase is 250, which is
	 * 50 ms into the second half, so x + 20 - 5.
	 */
	private int adjustXForWiggling(final long timeSinceLastTouch, final int x) {
		if (durationOfOneHop <= 0) {
			return x;
		}
		final long countedHops = timeSinceLastTouch / durationOfOneHop;
		final long thisDuration = timeSinceLastTouch - (countedHops * durationOfOneHop);
		final long halfDuration = durationOfOneHop / 2;
		
		final long countedUpDown = thisDuration / halfDuration;
		final long thisWiggleDuration = thisDuration - (countedUpDown * halfDuration);
		
		final boolean wiggleUp = thisDuration < halfDuration;
		final float percentOfWiggle = (float) thisWiggleDuration / (float) halfDuration;
		
		final float widthOfWiggle = percentOfBitmapWidthToWiggle * widthOfBitmap;
		final int wiggleAmount = (int) (percentOfWiggle * widthOfWiggle);
		return x + (wiggleUp ? wiggleAmount: (int) (widthOfWiggle - wiggleAmount));
	}

	/**
	 * Ramps alpha from 0 to 255 over MAX_FADE_IN_DURATION, so 250 ms gives 63. After that it
	 * returns the touched point with the flag set to true.
	 */
	private PositionedAt fadeInAlpha(final long timeSinceLastTouch) {
		final long durationSinceMovementCompleted = timeSinceLastTouch - maxDuration;
		if (durationSinceMovementCompleted >= MAX_FADE_IN_DURATION) {
			return new PositionedAt(true, getLastTouchedX(), getLastTouchedY());
		}
		
		final float percentFullyInAlpha = (float) durationSinceMovementCompleted / (float) MAX_FADE_IN_DURATION;
		final int newAlpha = (int) (percentFullyInAlpha * 255);
		return new PositionedAt(false, getLastTouchedX(), getLastTouchedY(), newAlpha);
	}

	/**
	 * Covers only the upward movement, not the fade that follows it.
	 */
	@Override
	public long getTotalDuration() {
		return maxDuration;
	}

	@Override
	protected PositionedAt getAjustedOnTouchedPosition(int x, int y) {
		return new PositionedAt(true, x, y);
	}

}
