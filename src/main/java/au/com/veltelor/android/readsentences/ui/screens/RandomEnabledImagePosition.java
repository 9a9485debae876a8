package au.com.veltelor.android.readsentences.ui.screens;

/**
 * Both screens configured here pick BOTTOM_LEFT.
 */
public enum RandomEnabledImagePosition {
    TOP_LEFT, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
}
