package au.com.veltelor.android.readsentences.ui.game.animations;

/**
 * Shakes the image left and right about its last touched x. The swing shrinks to nothing over one
 * second.
 */
public class WobbleLeftAndRightMovementController extends AbstractMovementController {

	// total length of the wobble in milliseconds
	public static final int MAX_DURATION = 1000;
	
	// what factor to lower from image's width
	private int moveFromCenterFactor;

	private final int width;
	private int numberOfWiggles;
	private int discrimanatorOfZeroOr1;

	public WobbleLeftAndRightMovementController(int originalX, int originalY, int width, int moveFromCenterFactor) {
		super(originalX, originalY);
		this.width = width;
		numberOfWiggles = 11;
		// Clock parity picks whether the first swing goes left or right.
		discrimanatorOfZeroOr1 = (int) (System.currentTimeMillis() % 2);
		this.moveFromCenterFactor = moveFromCenterFactor;
	}
	
	@Override
	public PositionedAt getNextPosition() {
		long elapsedTime = (System.currentTimeMillis() - getStartTime());
		if (elapsedTime < MAX_DURATION) {
			// 1000 / 11 = 90 ms per wiggle, so wiggleId runs from 0 to 11.
			long numberOfMillisPerWiggle = WobbleLeftAndRightMovementController.MAX_DURATION / numberOfWiggles;
			
			// get the what direction and wiggle
			long wiggleId = elapsedTime / numberOfMillisPerWiggle;
			long directionIndicatorOfZeroOr1 = wiggleId % 2;
			
			float timeLocationOnWiggle = 0;
			if (wiggleId == 0) {
				timeLocationOnWiggle = elapsedTime;
			} else {
				// For wiggleId of 1 or more this equals elapsedTime minus wiggleId * 90. For
				// example, 200 ms gives 20.
				timeLocationOnWiggle = (long) ((float) elapsedTime % (wiggleId * numberOfMillisPerWiggle));
			}
			
			// work out how far into the wiggle we are
			float wigglePercentage = timeLocationOnWiggle / 100f;
			// scale by the fraction of the image's width (whole-number division)
			float dynamicTickMoveInFloat = wigglePercentage * (width / moveFromCenterFactor);
			// Width 300 with factor 3 gives 100, so 45 ms into a wiggle moves 45 pixels.
			int dynamicTickMove = (int) dynamicTickMoveInFloat;
			// This calculates that actual elapsedTimePercentage of the total animation time 
			float elapsedPercentageOfMaxDuration = elapsedTime <= MAX_DURATION ? elapsedTime / (float) MAX_DURATION : 100;
			// The swing falls linearly with overall time, so 45 at 500 ms becomes 22.
			int actualMove = ((int) (dynamicTickMove - (dynamicTickMove * elapsedPercentageOfMaxDuration)));
			
			int dynamicXPosition = directionIndicatorOfZeroOr1 == discrimanatorOfZeroOr1 ? 
					super.getLastTouchedX() - actualMove
					: super.getLastTouchedX() + actualMove;
			
			return new PositionedAt(false, dynamicXPosition, super.getLastTouchedY());
		} else {
			return new PositionedAt(true, super.getLastTouchedX(), super.getLastTouchedY());
		}
	}
	
	@Override
	public long getTotalDuration() {
		return WobbleLeftAndRightMovementController.MAX_DURATION;
	}

	
}
