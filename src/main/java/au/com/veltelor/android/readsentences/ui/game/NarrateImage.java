/*
 * Draws a fixed on/off button centred on x and y. It picks one of four bitmaps by whether
 * narration is playing and whether it is touched, and hit-tests touches against the bitmap it drew
 * last.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class NarrateImage {
	private Bitmap bitmap;
	private Bitmap onBitmap;
	private Bitmap offBitmap;
	private Bitmap onBitmapLarger;
	private Bitmap offBitmapLarger;
	private int x;
	private int y;
	private boolean touched;
	private GameBoundry gameBoundry;
	private boolean playing;

	public NarrateImage(Bitmap onBitmap,
			Bitmap onBitmapLarger,
			Bitmap offBitmap,
			Bitmap offBitmapLarger,
			int x,
			int y,
			GameBoundry gameBoundry) {

		this.onBitmap = onBitmap;
		this.onBitmapLarger = onBitmapLarger;
		this.offBitmap = offBitmap;
		this.offBitmapLarger = offBitmapLarger;
		// Starts on onBitmap even though playing is false, so hit tests before the first draw use
		// the on bitmap's size.
		this.bitmap = onBitmap;
		this.x = x;
		this.y = y;

		this.touched = false;
		this.gameBoundry = gameBoundry;
		playing = false;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
	}

	private int getMinX(int x) {
		return x - bitmap.getWidth() / 2;
	}

	private int getMaxX(int x) {
		return x + bitmap.getWidth() / 2;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
	}

	public boolean isAbleToMoveToY(int y) {
		GameObjectBoundry objectBoundry = GameObjectBoundry.forYOnly(getMinY(y), getMaxY(y));
		return gameBoundry.isWithinYBounds(objectBoundry);
	}

	private int getMaxY(int y) {
		return y + bitmap.getHeight() / 2;
	}

	private int getMinY(int y) {
		return y - bitmap.getHeight() / 2;
	}

	public void draw(Canvas canvas) {
		// The offset is computed before the bitmap is switched, so it comes from the bitmap chosen
		// on the previous draw.
		int drawX = getMinX(x);
		int drawY = getMinY(y);
		if (playing) {
			if (isTouched()) {
				bitmap = onBitmapLarger;
			} else {
				bitmap = onBitmap;
			}
		} else {
			if (isTouched()) {
				bitmap = offBitmapLarger;				
			} else {
				bitmap = offBitmap;
			}
		}
		// A null paint draws at full opacity.
		canvas.drawBitmap(bitmap, drawX, drawY, null);
	}

	public boolean handleActionDown(int eventX, int eventY) {
		// A touch outside clears touched, so the next draw falls back to the normal-size bitmap.
		if (eventX >= (getMinX(x)) && (eventX <= getMaxX(x))) {
			if (eventY >= (getMinY(y)) && (eventY <= getMaxY(y))) {
				setTouched(true);
				return true;
			} else {
				setTouched(false);
				return false;
			}
		} else {
			setTouched(false);
			return false;
		}
	}

}
