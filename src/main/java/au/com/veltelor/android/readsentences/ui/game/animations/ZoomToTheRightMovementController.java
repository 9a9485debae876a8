/*
 * Moves an image off to the right while it drifts upward and can bob in hops, then shows it again
 * at its start point with a one-second fade-in. getNextPosition derives each frame from the
 * elapsed time since startAnimating and the last-touched position. Horizontal travel is scaled by
 * the screen width so the image clears the right edge. Once maxDuration has passed, fadeInAlpha
 * takes over and reports finished after one more second.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

public class ZoomToTheRightMovementController extends AbstractMovementController implements MovementController {

	/**
	 * Extra pixels of rightward travel, growing linearly from 0 to 250 across the movement.
	 */
	private final static int ACCELERATION = 250;
	private final static int MAX_FADE_IN_DURATION = 1000;
	
	private final long maxDuration;
	
	private final int widthOfBitmap;
	private final int heightOfBitmap;
	/**
	 * Screen width in pixels; the horizontal distance is the space to the right of the start point
	 * plus the bitmap width.
	 */
	private final int widthOfScreen;
	private final int heightIncreasePercentage;
	private final float percentOfBitmapHeightToHop;
	private final int durationOfOneHop;

	public ZoomToTheRightMovementController(int x, int y, int widthOfBitmap, int heightOfBitmap, int widthOfScreen, int maxDuration,
			int heightIncreasePercentage, int durationOfOneHop, float percentOfBitmapHeightToHop) {
		super(x, y);
		this.widthOfBitmap = widthOfBitmap;
		this.heightOfBitmap = heightOfBitmap;
		this.widthOfScreen = widthOfScreen;
		this.maxDuration = maxDuration;
		this.heightIncreasePercentage = heightIncreasePercentage;
		this.durationOfOneHop = durationOfOneHop;
		this.percentOfBitmapHeightToHop = percentOfBitmapHeightToHop;
	}

	@Override
	public PositionedAt getNextPosition() {
		long elapsedTime = (System.currentTimeMillis() - super.getStartTime());
		if (elapsedTime < maxDuration) {
			float elapsedTimePercentage = elapsedTime / (float) maxDuration;
			
			float percentageHeightFactor = heightIncreasePercentage / 100f;
			float dynamicYPosition = super.getLastTouchedY() + percentageHeightFactor * heightOfBitmap; 
			// This equals minus heightIncreasePercentage percent of the bitmap height, so the
			// image rises; at 20 percent and height 100 it ends 20 pixels higher.
			int totalFullRangeDynamicHeightMove = (int) (super.getLastTouchedY() - dynamicYPosition); 
			int totalFullRangeDynamicWidthMove = (int) ((widthOfScreen - super.getLastTouchedX() + widthOfBitmap) * elapsedTimePercentage);
			int accelerationCalculated = (int) (ACCELERATION * elapsedTimePercentage); // get progressively faster
			
			int newDynamicYPosition = super.getLastTouchedY() + (((int) (totalFullRangeDynamicHeightMove * elapsedTimePercentage)));
			// With screen 1000, lastX 300, width 100 and halfway through, the move is 800 * 0.5 =
			// 400 plus 125 acceleration, so x = 825. At the end x reaches screenWidth + width +
			// 250.
			int newDynamicXPosition = super.getLastTouchedX() + (totalFullRangeDynamicWidthMove
					+ accelerationCalculated);
			
			int newDynamicYPositionWithHop = adjustYForHopping(elapsedTime, newDynamicYPosition);

			return new PositionedAt(false, newDynamicXPosition, newDynamicYPositionWithHop);
		} else {
			return fadeInAlpha(elapsedTime);
		}
	}
	
	private int adjustYForHopping(long elapsedTime, int newDynamicYPosition) {
		// A hop duration of zero or less leaves y unchanged, which is the case when no hop
		// settings are given.
		if (durationOfOneHop <= 0) {
			return newDynamicYPosition;
		}
		final long elapsedTimeInHopCycle = elapsedTime - (elapsedTime / durationOfOneHop) * durationOfOneHop; // elapsedTime % durationOfOneHop

		// Each hop pushes y down by up to hopDistance in its first half and brings it back in the
		// second. With durationOfOneHop 400, a cycle time of 100 is in the first half.
		final boolean firstHalfOfHop = elapsedTimeInHopCycle < durationOfOneHop / 2;
		
		final float elapsedTimeInHopCyclePercent = (float) (elapsedTimeInHopCycle - (elapsedTimeInHopCycle / (durationOfOneHop / 2)) * (durationOfOneHop / 2)) / (durationOfOneHop / 2);
		
		final float hopDistance = heightOfBitmap * percentOfBitmapHeightToHop;
		
		int newDynamicYPositionDiff = (int) (elapsedTimeInHopCyclePercent * hopDistance);
		if (!firstHalfOfHop) {
			// Mirrors the offset so the second half returns toward 0. With hopDistance 20 and
			// fraction 0.5 the offset is 20 - 10 = 10.
			newDynamicYPositionDiff = (int) (hopDistance - newDynamicYPositionDiff);
		}
		
		return newDynamicYPosition + newDynamicYPositionDiff;
	}

	private PositionedAt fadeInAlpha(long elapsedTime) {
		// Calculate Alpha over MAX_FADE_IN_DURATION after the movement has ended
		elapsedTime = elapsedTime - maxDuration;
		// After the fade second, the result is finished at the last-touched position with the
		// default alpha of 255.
		if (elapsedTime >= MAX_FADE_IN_DURATION) {
			return new PositionedAt(true, getLastTouchedX(), getLastTouchedY());
		} else {
			float elapsedPercentage = elapsedTime / (float) MAX_FADE_IN_DURATION;
			
			int currentAlpha = (int) (elapsedPercentage * 255);
			return new PositionedAt(false, getLastTouchedX(), getLastTouchedY(), currentAlpha);
		}
	}

	@Override
	public long getTotalDuration() {
		return maxDuration;
	}

	/**
	 * Stops the image where it was touched and marks the result finished.
	 */
	@Override
	protected PositionedAt getAjustedOnTouchedPosition(int x, int y) {
		return new PositionedAt(true, x, y);
	}
}
