package au.com.veltelor.android.readsentences.ui.game.animations;

/**
 * Bobs the image up and down about its last touched y. The bob shrinks to nothing over one second.
 */
public class WobbleUpAndDownMovementController extends AbstractMovementController {

	// total length of the wobble in milliseconds
	public static final int MAX_DURATION = 1000;
	
	private final int height;
	private int numberOfWiggles;
	private int discrimanatorOfZeroOr1;

	public WobbleUpAndDownMovementController(int originalX, int originalY, int height) {
		super(originalX, originalY);
		this.height = height;
		numberOfWiggles = 12;
		// Clock parity picks whether the first swing goes up or down.
		discrimanatorOfZeroOr1 = (int) (System.currentTimeMillis() % 2);
	}
	
	@Override
	public PositionedAt getNextPosition() {
		long elapsedTime = (System.currentTimeMillis() - getStartTime());
		if (elapsedTime < MAX_DURATION) {
			// 1000 / 12 = 83 ms per wiggle, so wiggleId runs from 0 to 12.
			long numberOfMillisPerWiggle = WobbleUpAndDownMovementController.MAX_DURATION / numberOfWiggles;
			
			// get the what direction and wiggle
			long wiggleId = elapsedTime / numberOfMillisPerWiggle;
			long directionIndicatorOfZeroOr1 = wiggleId % 2;
			
			float timeLocationOnWiggle = 0;
			if (wiggleId == 0) {
				timeLocationOnWiggle = elapsedTime;
			} else {
				// For wiggleId of 1 or more this equals elapsedTime minus wiggleId * 83. For
				// example, 200 ms gives 34.
				timeLocationOnWiggle = (long) ((float) elapsedTime % (wiggleId * numberOfMillisPerWiggle));
			}
			
			// work out how far into the wiggle we are
			float wigglePercentage = timeLocationOnWiggle / 100f;
			// scale by a third of the image's height (whole-number division)
			float dynamicTickMoveInFloat = wigglePercentage * (height / 3);
			// Height 150 gives 50, so 40 ms into a wiggle moves 20 pixels.
			int dynamicTickMove = (int) dynamicTickMoveInFloat;
			// This calculates that actual elapsedTimePercentage of the total animation time 
			float elapsedPercentageOfMaxDuration = elapsedTime <= MAX_DURATION ? elapsedTime / (float) MAX_DURATION : 100;
			// The swing falls linearly with overall time, so 20 at 500 ms becomes 10.
			int actualMove = ((int) (dynamicTickMove - (dynamicTickMove * elapsedPercentageOfMaxDuration)));
			
			int dynamicYPosition = directionIndicatorOfZeroOr1 == discrimanatorOfZeroOr1 ? 
					super.getLastTouchedY() - actualMove
					: super.getLastTouchedY() + actualMove;
					
			return new PositionedAt(false, super.getLastTouchedX(), dynamicYPosition);
		} else {
			return new PositionedAt(true, super.getLastTouchedX(), super.getLastTouchedY());
		}
	}
	
	@Override
	public long getTotalDuration() {
		return WobbleUpAndDownMovementController.MAX_DURATION;
	}

	
}
