package au.com.veltelor.android.readsentences.ui.screens;

/**
 * Area of the play area where a screen scatters its enabled images. PlayArea places only the
 * middle and bottom ones.
 */
public enum RandomEnabledImagePosition {
    TOP_LEFT, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
}
