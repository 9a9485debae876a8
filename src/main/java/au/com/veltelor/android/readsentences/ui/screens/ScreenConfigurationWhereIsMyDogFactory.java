/*
 * Builds the layout for a five-line rhyme screen from resource ids and fixed numbers. The layout
 * holds word rows with narration clips and timing spans, a set of moving pictures with sounds, the
 * positions of the play/stop and narrate clouds, paired plain and faded backgrounds, and the song
 * clip. Nothing is stored between calls: each getter creates new objects every time, so calls may
 * come in any order. Words are chained through spokenFrom as they are built, and the picture array
 * is handed back as a fixed-size list view.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationWhereIsMyDogFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {
    @Override
    public List<ScreenConfigurationRow> getRows() {
        // A fresh ArrayList per call, so changes a caller makes never reach the next result.
        List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();
        // The comma uses the one-argument constructor, so it has no sound and no span. Where ends
        // at 1000 and Oh starts at 1000, so the comma takes no time in the narration. The final
        // where runs 1400-2298, ending on the 2298 given to the row.
        rows.add( new ScreenConfigurationRow(0.0f, R.raw.narrate_dog_line1, 2298,
                new ScreenConfigurationWord(R.drawable.word_disabled_where, R.drawable.word_enabled_where, R.raw.ind_where).spokenFrom(0, 1000),
                new ScreenConfigurationWord(R.drawable.word_gray_comma),
                new ScreenConfigurationWord(R.drawable.word_gray_oh, R.raw.ind_oh).spokenFrom(1000, 1400),
                new ScreenConfigurationWord(R.drawable.word_gray_where, R.raw.ind_where).spokenFrom(1400, 2298)
         ) );
        // The leading float rises line by line across the five narrated rows: 0.0, 0.1, 0.15, 0.2,
        // 0.3.
        rows.add( new ScreenConfigurationRow(0.1f, R.raw.narrate_dog_line2, 1462,
                new ScreenConfigurationWord(R.drawable.word_disabled_has, R.drawable.word_enabled_has, R.raw.ind_has).spokenFrom(0, 500),
                new ScreenConfigurationWord(R.drawable.word_gray_my, R.raw.ind_my).spokenFrom(500, 800),
                new ScreenConfigurationWord(R.drawable.word_disabled_little, R.drawable.word_enabled_little, R.raw.ind_little).spokenFrom(800, 1462)
        ) );
        // Dog 0-600 and gone 600-1593 end on the row's 1593, and the question mark after them has
        // no span.
        rows.add( new ScreenConfigurationRow(0.15f, R.raw.narrate_dog_line3, 1593,
                new ScreenConfigurationWord(R.drawable.word_disabled_dog, R.drawable.word_enabled_dog, R.raw.ind_dog).spokenFrom(0, 600),
                new ScreenConfigurationWord(R.drawable.word_disabled_gone, R.drawable.word_enabled_gone, R.raw.ind_gone).spokenFrom(600, 1593),
                new ScreenConfigurationWord(R.drawable.word_gray_questionmark)
        ) );
        // Oh is gray in line one but has disabled and enabled drawables here, both with ind_oh.
        // Whether a word gets an enabled image is therefore chosen for each occurrence, not for
        // each word.
        rows.add( new ScreenConfigurationRow(0.2f, R.raw.narrate_dog_line4, 2063,
                new ScreenConfigurationWord(R.drawable.word_disabled_oh, R.drawable.word_enabled_oh, R.raw.ind_oh).spokenFrom(0, 700),
                new ScreenConfigurationWord(R.drawable.word_gray_where, R.raw.ind_where).spokenFrom(700, 1200),
                new ScreenConfigurationWord(R.drawable.word_disabled_can, R.drawable.word_enabled_can, R.raw.ind_can).spokenFrom(1200, 2063)
        ) );
        rows.add( new ScreenConfigurationRow(0.3f, R.raw.narrate_dog_line5, 2037,
                new ScreenConfigurationWord(R.drawable.word_gray_he, R.raw.ind_he).spokenFrom(0, 700),
                new ScreenConfigurationWord(R.drawable.word_gray_be, R.raw.ind_be).spokenFrom(700, 1200),
                new ScreenConfigurationWord(R.drawable.word_disabled_now, R.drawable.word_enabled_now, R.raw.ind_now).spokenFrom(1200, 2037),
                new ScreenConfigurationWord(R.drawable.word_gray_questionmark)
        ) );
        // Three argument-less rows follow the five narrated lines, for eight rows in all. Unlike
        // the bus screen, no blank row splits the narrated lines.
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        return rows;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        // Returns the same constant on every call; the bus screen uses BOTTOM_RIGHT instead.
        return RandomEnabledImagePosition.BOTTOM_LEFT;
    }

    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // The log and the spider each carry a single wobble factory and no zoom. The four dogs
        // share the four-argument ZoomToTheLeft form with 0, 200 and 0.2f, differing only in the
        // second value: 1000, 1500, 2500 and 2000. All four dogs play the same sub_dog and
        // sub_bark sounds.
        FreeStandingImageConfiguration[] freeStandingImages = new FreeStandingImageConfiguration[] {
                new FreeStandingImageConfiguration(R.drawable.sub_log, 800,800, false, false,
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.effect_spring_boing,
                        R.raw.effect_wood
                ),
                new FreeStandingImageConfiguration(R.drawable.sub_bugs_spider, 600,850, false, false,
                        new WobbleUpAndDownMovementControllerFactory(),
                        R.raw.effect_bee_1,
                        R.raw.effect_bee_2,
                        R.raw.effect_spring_boing
                        ),
                new FreeStandingImageConfiguration(R.drawable.sub_dog_one, 100, 600, false, false,
                        new ZoomToTheLeftMovementControllerFactory(0, 1000, 200, 0.2f),
                        new WobbleUpAndDownMovementControllerFactory(),
                        R.raw.sub_dog,
                        R.raw.sub_bark
                        ),
                new FreeStandingImageConfiguration(R.drawable.sub_dog_four, 700, 450, false, false,
                        new ZoomToTheLeftMovementControllerFactory(0, 1500, 200, 0.2f),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.sub_dog,
                        R.raw.sub_bark
                        ),
                new FreeStandingImageConfiguration(R.drawable.sub_dog_three, 1900, 600, false, false,
                        new ZoomToTheLeftMovementControllerFactory(0, 2500, 200, 0.2f),
                        new WobbleUpAndDownMovementControllerFactory(),
                        R.raw.sub_dog,
                        R.raw.sub_bark
                        ),
                new FreeStandingImageConfiguration(R.drawable.sub_dog_two, 1400, 700, false, false,
                        new ZoomToTheLeftMovementControllerFactory(0, 2000, 200, 0.2f),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.sub_dog,
                        R.raw.sub_bark
                        )
        };

        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // throws UnsupportedOperationException.
        return Arrays.asList(freeStandingImages);
    }
    /**
     * The play and stop cloud drawables, placed at 1550 and 50 here.
     */
    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        return new NurseryRhymeImageConfiguration(
                R.drawable.play_cloud,
                R.drawable.stop_cloud,
                1550, 50);
    }

    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        // The narrate cloud sits at 1650 and 200, that is 100 and 150 past the play cloud's 1550
        // and 50.
        return new NarrateImageConfiguration(
                R.drawable.narrate_cloud_no_icon,
                R.drawable.narrate_cloud,
                1650, 200
        );
    }

    @Override
    public int getBackgroundResource() {
        // Paired with the faded variant below; both drawables must exist for R to compile.
        return R.drawable.background_dark_road;
    }

    @Override
    public int getBackgroundResourceFaded() {
        return R.drawable.background_dark_road_faded;
    }


    @Override
    public int getNurseryRhymeResource() {
        // The full song clip, separate from the narrate clips each row plays.
        return R.raw.where_has_my_dog_gone;
    }


}
