/*
 * Collects the density-scaled sizes of a row of images and then computes one ratio that fits them
 * side by side within maxHeight and maxWidth. Call registerBitmap once for each image before
 * calculateScalingRatio. The totals only ever grow and are never reset, so one instance serves one
 * row.
 */
package au.com.veltelor.android.readsentences.ui.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

public class ScalingRatioCalculator {

    private static int PADDING = 10;

    private Context context;
    private int maxHeight;
    private final int horizontalPadding;
    private final int verticalPadding;
    private final int offsetPadding;
    private int maxWidth;
    private int cumulativeImageWidths;
    private int horizontalPaddingRequired;
    private int highestHeight;

    public ScalingRatioCalculator(Context context, int maxHeight, int maxWidth, int offsetPadding, int verticalPadding, int horizontalPadding) {
        this.context = context;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.offsetPadding = offsetPadding;
        cumulativeImageWidths = 0;
        horizontalPaddingRequired = 0;
        highestHeight = 0;
    }

    public void registerBitmap(final int resourceId) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Reads only the dimensions and densities, without allocating pixel memory.
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(context.getResources(),resourceId, bmOptions);
        // Example: a 160-dpi resource decoded for a 320 target gives 2.0, so a 100 px wide image
        // counts as 200.
        float scalingRatio = ((float)bmOptions.inTargetDensity) / ((float)bmOptions.inDensity);
        int width = (int)((float)bmOptions.outWidth * scalingRatio);
        cumulativeImageWidths += width;

        // Counts one horizontal padding slot for each registered image.
        horizontalPaddingRequired += 1;

        int height = (int)((float)bmOptions.outHeight * scalingRatio);
        if (height > highestHeight) {
            highestHeight = height;
        }

    }

    /**
     * Starts with the ratio that fits the tallest image plus vertical padding into maxHeight. If
     * that makes the padded row too wide, it switches to a width-based ratio. Example: maxHeight
     * 300, highest 140, vertical 10 gives 2.0; with 3 images totalling 400 wide, horizontal 10,
     * offset 20 and maxWidth 600, the row needs 30+20+800=850, which is over 600, so the result is
     * (600-20-30)/400=1.375.
     */
    public float calculateScalingRatio() {

        float heightScalingRatio = calculateHeighScalingRatio();
        int scaledWidths = (int)((float)cumulativeImageWidths * heightScalingRatio);

        if(horizontalPadding * horizontalPaddingRequired + offsetPadding + scaledWidths > maxWidth) {
            return (float)(maxWidth - offsetPadding - (horizontalPadding * horizontalPaddingRequired)) / (float)cumulativeImageWidths;
        }

        return heightScalingRatio;
    }

    private float calculateHeighScalingRatio() {
        return (float)maxHeight / (float)(highestHeight + verticalPadding);
    }

    private int getMaxWidthWithPadding() {
        return maxWidth - PADDING;
    }
}
