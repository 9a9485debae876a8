/*
 * Holds the play area's pixel edges and tells whether an object's span lies inside them on one
 * axis, with both edges inclusive.
 */
package au.com.veltelor.android.readsentences.ui.game;

/**
 * The play area on screen, in pixels: from startX, startY to endX, endY.
 */
public class GameBoundry {
	private final int startY;
	private final int startX;
	private final int endY;
	private final int endX;

	/**
	 * Arguments come Y first: startY, startX, endY, endX.
	 */
	public GameBoundry(int startY, int startX, int endY, int endX) {
		this.startY = startY;
		this.startX = startX;
		this.endY = endY;
		this.endX = endX;
	}

	public boolean isWithinXBounds(GameObjectBoundry objectBoundry) {
		// Both ends are inclusive: with startX 0 and endX 100, a span of 90..100 fits and 90..101
		// does not.
		return objectBoundry.getMinX() >= startX && objectBoundry.getMaxX() <= endX;
	}

	public boolean isWithinYBounds(GameObjectBoundry objectBoundry) {
		return objectBoundry.getMinY() >= startY && objectBoundry.getMaxY() <= endY;
	}

	public int getEndX() {
		return endX;
	}
}
