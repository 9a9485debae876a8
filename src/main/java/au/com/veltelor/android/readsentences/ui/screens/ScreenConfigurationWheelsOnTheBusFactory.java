/*
 * Builds the whole layout of one rhyme screen from resource ids and fixed numbers. This covers the
 * rows of word images with their narration clips and timing spans, the pictures that move and play
 * sounds, the spots for the play/stop and narrate clouds, the plain and faded backgrounds, and the
 * song clip. The class keeps no fields, so every getter builds fresh objects on each call and none
 * depends on another being called first. Each row holds ScreenConfigurationWord objects whose
 * spokenFrom call chains onto the constructor. The picture list is a fixed-size view over an
 * array.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheRightMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationWheelsOnTheBusFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {
    @Override
    public List<ScreenConfigurationRow> getRows() {
        // A new ArrayList is made on each call, so a caller may change the returned list without
        // affecting later results.
        List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();
        // Each word's spoken span starts where the previous one ends, and the last ends at the
        // row's own length. The 0-500, wheels 500-1123, on 1123-1400, the 1400-1700, bus
        // 1700-2246, matching the 2246 given to the row. Words with both disabled and enabled
        // drawables use the three-argument constructor and so report an enabled image. Gray words
        // use the two-argument form and do not.
        rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_wheels_on_the_bus_line1, 2246,
                new ScreenConfigurationWord(R.drawable.word_gray_the_capitalized, R.raw.ind_the).spokenFrom(0, 500),
                new ScreenConfigurationWord(R.drawable.word_disabled_wheels, R.drawable.word_enabled_wheels, R.raw.ind_wheels).spokenFrom(500, 1123),
                new ScreenConfigurationWord(R.drawable.word_gray_on, R.raw.ind_on).spokenFrom(1123, 1400),
                new ScreenConfigurationWord(R.drawable.word_gray_the, R.raw.ind_the).spokenFrom(1400, 1700),
                new ScreenConfigurationWord(R.drawable.word_disabled_bus, R.drawable.word_enabled_bus, R.raw.ind_bus).spokenFrom(1700, 2246)));
        // The leading float differs per row: 0.3 here against 0.0 for the first and fourth lines.
        rows.add(new ScreenConfigurationRow(0.3f, R.raw.narrate_wheels_on_the_bus_line2, 2664,
                new ScreenConfigurationWord(R.drawable.word_disabled_go, R.drawable.word_enabled_go, R.raw.ind_go).spokenFrom(0, 600),
                new ScreenConfigurationWord(R.drawable.word_disabled_round, R.drawable.word_enabled_round, R.raw.ind_round).spokenFrom(600, 1300),
                new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(1300, 1800),
                new ScreenConfigurationWord(R.drawable.word_gray_round, R.raw.ind_round).spokenFrom(1800, 2660)
        ));
        // This argument-less row sits between the second and third narrated lines. As a result,
        // the third line ends up at index 3 of the list, not 2.
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow(0.3f, R.raw.narrate_wheels_on_the_bus_line3, 2168,
                new ScreenConfigurationWord(R.drawable.word_gray_all, R.raw.ind_all).spokenFrom(0, 700),
                new ScreenConfigurationWord(R.drawable.word_disabled_day, R.drawable.word_enabled_day, R.raw.ind_day).spokenFrom(700, 1400),
                new ScreenConfigurationWord(R.drawable.word_disabled_long, R.drawable.word_enabled_long, R.raw.ind_long).spokenFrom(1400, 2100)
        ));
        // The closing exclamation mark uses the one-argument constructor. Its sound stays -1 and
        // it gets no spoken span, so hasSpeech reports false and it takes no time in the row,
        // which ends with town at 2100.
        rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_wheels_on_the_bus_line4, 2168,
                new ScreenConfigurationWord(R.drawable.word_gray_all, R.raw.ind_all).spokenFrom(0, 500),
                new ScreenConfigurationWord(R.drawable.word_disabled_through, R.drawable.word_enabled_through, R.raw.ind_through).spokenFrom(500, 1000),
                new ScreenConfigurationWord(R.drawable.word_gray_the, R.raw.ind_the).spokenFrom(1000, 1300),
                new ScreenConfigurationWord(R.drawable.word_disabled_town, R.drawable.word_enabled_town, R.raw.ind_town).spokenFrom(1300, 2100),
                new ScreenConfigurationWord(R.drawable.word_gray_exclamation)
        ));
        // Three argument-less rows close the list, making eight rows in all, four of them
        // narrated.
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        return rows;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        // Returns the same enum constant on every call, while the two other rhyme factories here
        // return BOTTOM_LEFT.
        return RandomEnabledImagePosition.BOTTOM_RIGHT;
    }

    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // Each entry takes a drawable, two ints, two flags, then one or two movement controller
        // factories and finally one to three sound resources. The three cars share the two car
        // effects plus sub_car or sub_jeep. The bus is the only entry using the four-argument zoom
        // factory form. The storm cloud is the only one with its second flag true and the only one
        // with no zoom factory.
        FreeStandingImageConfiguration[] freeStandingImages = new FreeStandingImageConfiguration[]{
                new FreeStandingImageConfiguration(R.drawable.sub_car_red, 350, 850, false, false,
                        new ZoomToTheRightMovementControllerFactory(0, 1000),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.sub_car,
                        R.raw.effect_car_1,
                        R.raw.effect_car_2
                ),
                new FreeStandingImageConfiguration(R.drawable.sub_car_white, 25, 750, false, false,
                        new ZoomToTheRightMovementControllerFactory(0, 1300),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.sub_car,
                        R.raw.effect_car_1,
                        R.raw.effect_car_2
                ),
                new FreeStandingImageConfiguration(R.drawable.sub_jeep_red, 0, 850, false, false,
                        new ZoomToTheLeftMovementControllerFactory(0, 750),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.sub_jeep,
                        R.raw.effect_car_1,
                        R.raw.effect_car_2
                ),
                new FreeStandingImageConfiguration(R.drawable.sub_plane, 900, 200, false, false,
                        new ZoomToTheLeftMovementControllerFactory(100,500),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.effect_plane_1,
                        R.raw.effect_plane_2
                ),
                new FreeStandingImageConfiguration(R.drawable.sub_bus_yellow, 750, 580, false, false,
                        new ZoomToTheLeftMovementControllerFactory(0,2000, 100, 0.07f),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.effect_bus_1,
                        R.raw.effect_bus_2,
                        R.raw.sub_schools_out
                ),
                new FreeStandingImageConfiguration(R.drawable.sub_cloud_6, 1100, 300, false, true,
                        new WobbleUpAndDownMovementControllerFactory(),
                        R.raw.effect_storm_clouds
                )
        };

        // Arrays.asList gives a fixed-size list backed by the array, so set works on it but add or
        // remove throws UnsupportedOperationException.
        return Arrays.asList(freeStandingImages);
    }

    /**
     * The play and stop cloud drawables are placed at 200 and 150 here, and the narrate cloud at
     * 25 and 250.
     */
    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        return new NurseryRhymeImageConfiguration(
                R.drawable.play_cloud,
                R.drawable.stop_cloud,
                200, 150);
    }

    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        // The drawable without the icon is passed first and the one with it second, the same order
        // as in the other rhyme factories.
        return new NarrateImageConfiguration(
                R.drawable.narrate_cloud_no_icon,
                R.drawable.narrate_cloud,
                25, 250
                );
    }


    @Override
    public int getBackgroundResource() {
        // The plain and faded backgrounds form a pair with one base name. Both must exist as
        // drawables, or the R references here will not compile.
        return R.drawable.background_school_and_road;
    }

    @Override
    public int getBackgroundResourceFaded() {
        return R.drawable.background_school_and_road_faded;
    }

    @Override
    public int getNurseryRhymeResource() {
        // The whole song clip, separate from the per-line narrate clips handed to each row.
        return R.raw.wheels_on_the_bus;
    }


}
