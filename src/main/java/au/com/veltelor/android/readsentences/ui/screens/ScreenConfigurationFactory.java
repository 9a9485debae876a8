/*
 * Contract each rhyme screen implements: rows of words, free-standing images, placement choices,
 * control images, backgrounds and the rhyme audio. AbstractScreenConfigurationFactory supplies
 * defaults for all but the rows, images, random placement and rhyme audio.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import java.util.List;

public interface ScreenConfigurationFactory {

    public abstract List<ScreenConfigurationRow> getRows();

    public abstract List<FreeStandingImageConfiguration> getFreeStandingImages();

    public abstract RandomEnabledImagePosition getRandomEnabledImagePosition();

    public PostScreenControlPosition getPostScreenControlPosition();

    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage();

    public NarrateImageConfiguration getNarrationControlImage();

    public int getBackgroundResource();

    public int getBackgroundResourceFaded();

    public int getNurseryRhymeResource();

}
