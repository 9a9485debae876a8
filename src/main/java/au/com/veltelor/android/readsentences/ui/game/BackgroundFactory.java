/*
 * Chooses a random background gradient from a fixed table of nine bottom-to-top color pairs
 * written as hex strings, parses both colors and returns them as a BackgroundConfiguration.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackgroundFactory {

    /**
     * The first key after shuffling is taken, so each of the nine pairs is equally likely; the
     * pair's top color is passed as the right color and its bottom color as the left.
     */
    BackgroundConfiguration getRandomColor() {
        List<String> allBgKeys = new ArrayList<String>(BOTTOM_COLOR_TO_TOP_COLOR_MAP.keySet());
        Collections.shuffle(allBgKeys);
        Collections.shuffle(allBgKeys);
        Collections.shuffle(allBgKeys);
        String bottomColor = allBgKeys.get(0);
        int bottomColorParsed = Color.parseColor(bottomColor);
        int topColorParsed = Color.parseColor(BOTTOM_COLOR_TO_TOP_COLOR_MAP.get(bottomColor));
        return new BackgroundConfiguration(topColorParsed, bottomColorParsed);
    }

    /**
     * Keys are bottom colors and values are the matching top colors; every string must be in a
     * form Color.parseColor accepts, or getRandomColor throws.
     */
    private static final Map<String, String> BOTTOM_COLOR_TO_TOP_COLOR_MAP = new HashMap<String, String>();
    static {
        //pinky
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#ECDFD9", "#ECCDFE");
        //blue/grey
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#73B9C9", "#A5D1CD");
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#9BBDC9", "#E8F0F4");
        // purple
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#8449BA", "#BD9CDC");
        // yello
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#FFF572", "#FFFFA7");
        //orange
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#FCB15F", "#FDD25A");
        // green
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#82A478", "#A4C088");
        // orange
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#FB8749", "#FDC37e");
        //green
        BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#B2F39C", "#D5F39B");
    }

    /**
     * Immutable pair of parsed ARGB color ints; the constructor takes the right color first.
     */
    public static class BackgroundConfiguration {
        private final int rightColor;
        private final int leftColor;

        public BackgroundConfiguration(int rightColor, int leftColor) {
            this.rightColor = rightColor;
            this.leftColor = leftColor;
        }

        public int getRightColor() {
            return rightColor;
        }

        public int getLeftColor() {
            return leftColor;
        }
    }
}
