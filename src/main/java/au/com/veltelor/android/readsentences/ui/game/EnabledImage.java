/*
 * Models an image the player drags toward the DisabledImage it is paired with. It stores its
 * centre position, keeps moves inside the game boundary, hit-tests touches, and draws itself
 * faded, enlarged or placed on its target. Once reachedDestination is set, setX and setY stop
 * moving it, and draw places it at the target's coordinates instead of its own. A touch inside its
 * box marks it touched and bigger, and isOnDisabledImage tells the caller when its centre is close
 * enough to the target's middle. An optional spoken start and end can be attached.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class EnabledImage {
    private final int baseAlpha;
    private final boolean hideWords;

    private Bitmap bitmap;
    private Bitmap biggerBitmap;
    private int x;
    private int y;
    private final DisabledImage disabledImage;
    private boolean touched;
    private GameBoundry gameBoundry;
    private final int tolerance;
    private boolean reachedDestination = false;
    private int alpha;
    private boolean visible = false;
    private boolean bigger;
    /**
     * -1 means no speech range has been set; hasSpeech looks only at spokenStart for this.
     */
    private long spokenStart = -1;
    private long spokenEnd = -1;

    public EnabledImage(Bitmap bitmap,
                        Bitmap biggerBitmap,
                        int x,
                        int y,
                        GameBoundry gameBoundry,
                        int tolerance,
                        DisabledImage disabledImage,
                        boolean hideWords,
                        int baseAlpha) {

        this.hideWords = hideWords;
        this.baseAlpha = baseAlpha;
        this.bitmap = bitmap;
        this.biggerBitmap = biggerBitmap;
        this.x = x;
        this.y = y;
        this.disabledImage = disabledImage;
        this.touched = false;
        this.gameBoundry = gameBoundry;
        this.tolerance = tolerance;
        // Starts fully transparent, so in normal mode a visible image draws nothing until setAlpha
        // raises this.
        this.alpha = 0;
        this.bigger = false;
    }

    public void setBigger(boolean bigger) {
        this.bigger = bigger;
    }

    /**
     * Returns this so the speech range can be chained onto construction.
     */
    public EnabledImage spokenFrom(long spokenStart, long spokenEnd) {
        this.spokenStart = spokenStart;
        this.spokenEnd = spokenEnd;
        return this;
    }

    public boolean hasSpeech() {
        return spokenStart >= 0;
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

    public DisabledImage getDisabledImage() {
        return disabledImage;
    }

    public void setReachedDestination(boolean reachedDestination) {
        this.reachedDestination = reachedDestination;
    }

    /**
     * The id is taken from the paired DisabledImage, so an image and its target share one id.
     */
    public int getId() {
        return disabledImage.getId();
    }

    public boolean isReachedDestination() {
        return reachedDestination;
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

    /**
     * x is the centre; a move is silently ignored once the destination is reached, or when the
     * full width at the new x would leave the game boundary.
     */
    public void setX(int x) {
        if (!reachedDestination) {
            GameObjectBoundry objectBoundry = GameObjectBoundry.forXOnly(getMinX(x), getMaxX(x));
            if (gameBoundry.isWithinXBounds(objectBoundry)) {
                this.x = x;
            }

        }

    }

    private int getMinX(int x) {
        // Half-widths use integer division: width 101 at x 200 gives a box from 150 to 250.
        return x - bitmap.getWidth() / 2;
    }

    private int getMaxX(int x) {
        return x + bitmap.getWidth() / 2;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        if (!reachedDestination) {
            if (isAbleToMoveToY(y)) {
                this.y = y;
            }
        }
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

    public void draw(Canvas canvas, boolean showBase) {
        // In base mode with hideWords set, nothing is drawn at all.
        if (showBase && hideWords) {
            return;
        }
        if (visible) {
            int drawX;
            int drawY;
            // The target's getX and getY are used directly as the top-left corner, whereas this
            // image's own x and y are converted from centre to top-left.
            if (reachedDestination) {
                // draw at destination
                drawX = disabledImage.getX();
                drawY = disabledImage.getY();
            } else {
                drawX = getMinX(x);
                drawY = getMinY(y);
            }
            Paint paint = new Paint();
            // Base mode uses the fixed baseAlpha; otherwise the alpha last given to setAlpha is
            // used.
            if (showBase) {
                paint.setAlpha(baseAlpha);
            } else {
                paint.setAlpha(alpha);
            }
            Bitmap currentBitmap = this.bitmap;
            if (bigger) {
                currentBitmap = this.biggerBitmap;
                // Shifting by half the size difference keeps the enlarged bitmap centred: 100 wide
                // normally and 120 enlarged moves drawX 10 to the left.
                final int widthDiff = biggerBitmap.getWidth() - this.bitmap.getWidth();
                final int heightDiff = biggerBitmap.getHeight() - this.bitmap.getHeight();
                drawX = drawX - (widthDiff/2);
                drawY = drawY - (heightDiff/2);
            }
            canvas.drawBitmap(currentBitmap, drawX, drawY, paint);
        }
    }


    public boolean handleActionDown(int eventX, int eventY) {
        // An invisible image ignores the touch and leaves its touched and bigger flags as they
        // were.
        if (visible) {
            // The hit box uses the normal bitmap's size even while the enlarged one is drawn.
            if (eventX >= (getMinX(x)) && (eventX <= getMaxX(x))) {
                if (eventY >= (getMinY(y)) && (eventY <= getMaxY(y))) {
                    setTouched(true);
                    setBigger(true);
                    return true;
                } else {
                    setTouched(false);
                    setBigger(false);
                }
            } else {
                setTouched(false);
                setBigger(false);
            }
        }
        return false;
    }

    public boolean isOnDisabledImage() {
        int x = disabledImage.getMiddleX();
        int y = disabledImage.getMiddleY();
        // Both axes must be strictly within tolerance of the target's middle: with tolerance 20, a
        // gap of 19 counts and a gap of 20 does not.
        return Math.abs(this.x - x) < tolerance &&
                Math.abs(this.y - y) < tolerance;
    }

}
