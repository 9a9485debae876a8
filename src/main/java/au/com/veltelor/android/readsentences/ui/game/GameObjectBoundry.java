/*
 * Carries one object's min and max pixels and is built only through the two factories, which set
 * the unused axis to 0..0. Pass it only to the GameBoundry check for the axis it was made for.
 */
package au.com.veltelor.android.readsentences.ui.game;

/**
 * The span an object takes up on one axis, in pixels.
 */
public class GameObjectBoundry {
	private final int minX;
	private final int maxX;
	private final int minY;
	private final int maxY;

	private GameObjectBoundry(int minX, int maxX, int minY, int maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	public static GameObjectBoundry forXOnly(int minX, int maxX) {
		return new GameObjectBoundry(minX, maxX, 0, 0);
	}

	public static GameObjectBoundry forYOnly(int minY, int maxY) {
		return new GameObjectBoundry(0, 0, minY, maxY);
	}

	public int getMinX() {
		return minX;
	}

	public int getMaxX() {
		return maxX;
	}

	public int getMinY() {
		return minY;
	}

	public int getMaxY() {
		return maxY;
	}
}
