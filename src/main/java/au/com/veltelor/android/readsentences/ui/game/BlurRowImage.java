/*
 * Draws a bitmap fixed at one position at partial opacity while visible. Visibility starts false,
 * so nothing is drawn until setVisible(true), and drawing is skipped entirely whenever the faded
 * flag is passed.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BlurRowImage {

    private boolean visible;

    private final Bitmap bitmap;

    private final boolean hideWords;

    private final int x;

    private final int y;

    public BlurRowImage(Bitmap bitmap, int x, int y, boolean hideWords) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.hideWords = hideWords;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void draw(Canvas canvas, boolean faded) {
        if (faded) {
            return;
        }

        if (visible) {

            Paint paint = new Paint();
            // Alpha 125 out of 255 draws the bitmap about half transparent.
            paint.setAlpha(125);
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }

}
