package au.com.veltelor.android.readsentences.ui.game;

/**
 * A point on the play area, in pixels.
 */
public class PositionCoOrdinate {
	private final int xPosition;
	private final int yPosition;

	public PositionCoOrdinate(int xPosition, int yPosition) {
		this.xPosition = xPosition;
		this.yPosition = yPosition;
	}

	public int getxPosition() {
		return xPosition;
	}

	public int getyPosition() {
		return yPosition;
	}
}
