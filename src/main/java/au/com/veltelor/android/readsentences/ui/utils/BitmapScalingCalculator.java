/*
 * Decodes a drawable resource and returns a copy resized by the ratio fixed at construction. The
 * raw method scales the decoded pixel size, while the dp method first converts that size back to
 * dp using the bitmap's own density.
 */
package au.com.veltelor.android.readsentences.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public class BitmapScalingCalculator {
    private final Context context;
    private final float scalingRatio;

    public BitmapScalingCalculator(Context context, float scalingRatio) {
        this.context = context;
        this.scalingRatio = scalingRatio;
    }

    public Bitmap loadBitmapWithRawPixelCalculation(int bitmapResId) {
        Bitmap original = BitmapFactory.decodeResource(context.getResources(), bitmapResId);

        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();

        // Example: a 200x100 bitmap with ratio 0.5 gives 100x50; the int cast truncates any
        // fraction.
        int scaledWidth = (int)(scalingRatio * originalWidth);
        int scaledHeight = (int)(scalingRatio * originalHeight);

        // Passing false turns off filtering when the bitmap is resized.
        return Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, false);
    }

    public Bitmap loadBitmapWithDpCalculation(int bitmapResId) {
        Bitmap original = BitmapFactory.decodeResource(context.getResources(), bitmapResId);

        // DENSITY_DEFAULT is 160, so a bitmap of density 320 gives 2.0; a 200 px width becomes 100
        // dp, and with ratio 0.5 the result is 50.
        float density = ((float)original.getDensity()) / ((float)DisplayMetrics.DENSITY_DEFAULT);

        float widthInDp = original.getWidth() / density;
        float heightInDp = original.getHeight() / density;

        int scaledWidth = (int)(widthInDp * scalingRatio);
        int scaledHeight = (int)(heightInDp * scalingRatio);

        return Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, false);
    }

}
