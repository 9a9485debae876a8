/*
 * Supplies the defaults shared by the rhyme screen factories: a cloud and rainbow background with
 * its faded variant, and play and narrate controls at fixed positions. Subclasses override the
 * non-final methods for each rhyme.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;

public abstract class AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    /**
     * Final, so no screen can move these controls from the bottom right.
     */
    @Override
    public final PostScreenControlPosition getPostScreenControlPosition() {
        return PostScreenControlPosition.BOTTOM_RIGHT;
    }

    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1550, 50);
    }

    public NarrateImageConfiguration getNarrationControlImage() {
        return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1300, 200);
    }

    public int getBackgroundResource() {
        return R.drawable.background_clouds_and_rainbow;
    }

    public int getBackgroundResourceFaded() {
        return R.drawable.background_clouds_and_rainbow_faded;
    }

}
