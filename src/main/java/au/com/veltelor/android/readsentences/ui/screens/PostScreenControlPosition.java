/*
 * Corners where a screen's post-screen controls can be placed.
 */
package au.com.veltelor.android.readsentences.ui.screens;

public enum PostScreenControlPosition {
    BOTTOM_LEFT, BOTTOM_RIGHT;
}
