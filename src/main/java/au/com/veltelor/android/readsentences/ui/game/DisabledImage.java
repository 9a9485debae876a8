/*
 * An image placed at a fixed position that can be drawn faded, at a settable alpha, enlarged while
 * touched, and with an underline of two dots. handleActionDown performs the hit test and switches
 * to the enlarged bitmap. draw combines the visible, faded, reached-destination, bigger and
 * underlined states to decide what appears. Speech timing set through spokenFrom is separate from
 * the hasSpeech constructor flag: the hasSpeech() method checks only spokenStart, while draw
 * checks only the flag.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public class DisabledImage {
    public static final int UNDERLINE_PADDING = 20;
    public static float BIGGER_SCALING_RATIO = 0.05F;
    private final Bitmap bitmap;
    private final Bitmap biggerBitmap;
    private final int x, y;
    private final int id;
    private final boolean hasSpeech;
    private final int soundResource;
    private final boolean hideWords;
    private EnabledImage enabledImage;
    /**
     * A value of -1 in both means no timing has been set; hasSpeech() tests spokenStart against 0.
     */
    private long spokenStart = -1;
    private long spokenEnd = -1;
    private boolean reachedDestination;
    private final float density;
    private boolean bigger;

    private boolean visible;

    private boolean underlined;

    /**
     * Starts at 0, so an unfaded draw shows nothing until setAlpha raises it.
     */
    private int alpha;
    private final int baseAlpha;

    public DisabledImage(Bitmap bitmap, Bitmap biggerBitmap, int x, int y, int id, int soundResource, boolean hasSpeech, boolean hideWords, int baseAlpha) {
        this.hideWords = hideWords;
        this.baseAlpha = baseAlpha;
        this.bitmap = bitmap;
        density = bitmap.getDensity() / (float) DisplayMetrics.DENSITY_DEFAULT;
        this.biggerBitmap = biggerBitmap;
        this.x = x;
        this.y = y;
        this.id = id;
        this.hasSpeech = hasSpeech;
        alpha = 0;
        underlined = false;
        this.soundResource = soundResource;
        this.bigger = false;
    }

    public EnabledImage getEnabledImage() {
        return enabledImage;
    }

    public void setEnabledImage(EnabledImage enabledImage) {
        this.enabledImage = enabledImage;
    }

    public void setBigger(boolean bigger) {
        this.bigger = bigger;
    }

    /**
     * A negative resource id means there is no sound.
     */
    public boolean hasSoundResource() {
        return soundResource >= 0;
    }

    public int getSoundResource() {
        return soundResource;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    public DisabledImage spokenFrom(long spokenStart, long spokenEnd) {
        this.spokenStart = spokenStart;
        this.spokenEnd = spokenEnd;
        return this;
    }

    public boolean hasSpeech() {
        return this.spokenStart >= 0;
    }

    public long getSpokenStart() {
        return spokenStart;
    }

    public long getSpokenEnd() {
        return spokenEnd;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void draw(Canvas canvas, boolean faded) {
        if (faded) {
            // Faded drawing is suppressed only when hideWords is set; otherwise it proceeds using
            // baseAlpha.
            if (hideWords ) {
                return;
            }
        }
        if (this.visible) {
            // Once reachedDestination is set the bitmap is no longer drawn here, though the
            // underline below still can be.
            if (!reachedDestination) {
                Paint paint = new Paint();
                if (faded) {
                    paint.setAlpha(baseAlpha);
                } else {
                    paint.setAlpha(this.alpha);
                }
                Bitmap currentBitmap = bitmap;

                // might need to draw this big
                int x = this.x;
                int y = this.y;
                // For example, a 100x50 bitmap at (200, 300) with a 110x56 bigger bitmap gives
                // differences of 10 and 6, which move the drawing to (195, 297) so both stay
                // centred on the same point.
                if (this.bigger && hasSpeech) {
                    currentBitmap = biggerBitmap;
                    // keep the bigger bitmap centred on the normal one
                    int widthDiff = currentBitmap.getWidth() - bitmap.getWidth();
                    int heightDiff = biggerBitmap.getHeight() - bitmap.getHeight();
                    x  = x - widthDiff / 2;
                    y  = y - heightDiff / 2;
                }
                canvas.drawBitmap(currentBitmap, x, y, paint);
            }
            // The two dots sit 13 px either side of the horizontal centre, 5 px below the bitmap's
            // bottom edge.
            if (underlined && hasSpeech) {
                    int mX = getX();
                    int mY = getY();
                    int bitmapWidth = bitmap.getWidth();
                    drawUnderlineCircle(canvas, mX, mY, bitmapWidth, 13);
                    drawUnderlineCircle(canvas, mX, mY, bitmapWidth, -13);
            }
        }
    }

    /**
     * Edges count as hits, and the normal bitmap's size is used even when enlarged: with x 200 and
     * width 100, eventX 300 hits and 301 misses. Each call on a visible image resets bigger, while
     * an invisible image returns false and keeps its bigger state.
     */
    public boolean handleActionDown(int eventX, int eventY) {
        if (this.visible) {
            if (eventX >= (x) && (eventX <= getMaxX())) {
                if (eventY >= y && (eventY <= getMaxY())) {
                    setBigger(true);
                    return true;
                } else {
                    setBigger(false);
                    return false;
                }
            } else {
                setBigger(false);
                return false;
            }
        }
        return false;
    }

    private int getMaxY() {
        return this.y + bitmap.getHeight();
    }

    private int getMaxX() {
        return this.x + bitmap.getWidth();
    }


    private void drawUnderlineCircle(Canvas canvas, int mX, int mY, int bitmapWidth, int xPadding) {
        Paint paintFill = new Paint();
        paintFill.setColor(Color.parseColor("#ffff6f00"));
        paintFill.setStrokeWidth(10);
        paintFill.setAntiAlias(true);

        Paint paintBorder = new Paint();
        paintBorder.setColor(Color.parseColor("#ff823500"));
        paintBorder.setStrokeWidth(10);
        paintBorder.setAntiAlias(true);

        int cx = mX + bitmapWidth / 2 + xPadding;
        int cy = mY + bitmap.getHeight() + 5;
        // The radius 10 border is drawn first and the radius 8 fill over it, leaving a 2 px ring
        // of the border color.
        canvas.drawCircle(cx, cy, 10, paintBorder);
        canvas.drawCircle(cx, cy, 8, paintFill);
    }

    public boolean isReachedDestination() {
        return reachedDestination;
    }

    public void setReachedDestination(boolean reachedDestination) {
        this.reachedDestination = reachedDestination;
    }

    /**
     * Centre of the normal-size bitmap, rounded down by integer division.
     */
    public int getMiddleX() {
        return this.x + bitmap.getWidth() / 2;
    }

    public int getMiddleY() {
        return this.y + bitmap.getHeight() / 2;
    }
}
