/*
 * Immutable frame result holding a position, whether the animation has finished, and an alpha that
 * defaults to 255 with the three-argument constructor.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

public class PositionedAt {

	private final boolean finished;

	private final int x;

	private final int y;

	// from 0 to 255
	private final int alphaFrom0To255;

	public PositionedAt(boolean finished, int x, int y) {
		this.finished = finished;
		this.x = x;
		this.y = y;
		this.alphaFrom0To255 = 255;
	}

	public PositionedAt(boolean finished, int x, int y, int alphaFrom0To255) {
		this.finished = finished;
		this.x = x;
		this.y = y;
		// Values above 255 are clamped to 255; every other value is stored as given.
		if (alphaFrom0To255 > 255) {
			this.alphaFrom0To255 = 255;
		} else {
			this.alphaFrom0To255 = alphaFrom0To255;
		}
	}

	public int getAlphaFrom0To255() {
		return alphaFrom0To255;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

}
