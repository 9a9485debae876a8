/*
 * Builds the layout for a five-line rhyme screen from resource ids and fixed numbers. That layout
 * covers word rows with narration clips and per-word spans, moving pictures with their sound sets,
 * the positions of the play/stop and narrate clouds, plain and faded backgrounds, and the song
 * clip. No state is kept, so each getter returns newly made objects and the getters may be called
 * in any order. Word spans chain through spokenFrom when each word is built.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomUpwardsMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationYankeeDoodleFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {
    @Override
    public List<ScreenConfigurationRow> getRows() {
        // A new ArrayList per call, so callers may change it freely.
        List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();
        // Yankee and doodle split the row's 2272 evenly: each gets 1136, half the total.
        rows.add( new ScreenConfigurationRow(
                0.0f,
                R.raw.narrate_yankee_1,
                2272,
                new ScreenConfigurationWord(R.drawable.word_disabled_yankee, R.drawable.word_enabled_yankee, R.raw.ind_yankee).spokenFrom(0,1136),
                new ScreenConfigurationWord(R.drawable.word_gray_doodle, R.raw.ind_doodle).spokenFrom(1136, 2272)
        ) );
        // Lines one to four all pass 0.0 as the leading float, and only the fifth passes 0.1.
        rows.add( new ScreenConfigurationRow(
                0.0f,
                R.raw.narrate_yankee_2,
                2377,
                new ScreenConfigurationWord(R.drawable.word_disabled_went, R.drawable.word_enabled_went, R.raw.ind_went).spokenFrom(0, 1000),
                new ScreenConfigurationWord(R.drawable.word_gray_to, R.raw.ind_to).spokenFrom(1000, 1400),
                new ScreenConfigurationWord(R.drawable.word_disabled_town, R.drawable.word_enabled_town, R.raw.ind_town).spokenFrom(1400, 2377)
        ) );
        // On ends at 1567, exactly half of the row's 3134, and pony runs from 2000 to that 3134.
        rows.add( new ScreenConfigurationRow(
                0.0f,
                R.raw.narrate_yankee_3,
                3134,
                new ScreenConfigurationWord(R.drawable.word_disabled_riding, R.drawable.word_enabled_riding, R.raw.ind_riding).spokenFrom(0, 1000),
                new ScreenConfigurationWord(R.drawable.word_gray_on, R.raw.ind_on).spokenFrom(1000, 1567),
                new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(1567, 2000),
                new ScreenConfigurationWord(R.drawable.word_disabled_pony, R.drawable.word_enabled_pony, R.raw.ind_pony).spokenFrom(2000, 3134)
        ) );
        // He and stuck each get 607, a quarter of 2429 rounded down: 0-607, then 607-1214.
        rows.add( new ScreenConfigurationRow(
                0.0f,
                R.raw.narrate_yankee_4,
                2429,
                new ScreenConfigurationWord(R.drawable.word_gray_he, R.raw.ind_he).spokenFrom(0, 607),
                new ScreenConfigurationWord(R.drawable.word_disabled_stuck, R.drawable.word_enabled_stuck, R.raw.ind_stuck).spokenFrom(607, 1214),
                new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(1214, 1550),
                new ScreenConfigurationWord(R.drawable.word_disabled_feather, R.drawable.word_enabled_feather, R.raw.ind_feather).spokenFrom(1550, 2429)
        ) );
        // In 0-850, his 850-1350 and hat 1350-2220 end on the row's 2220.
        rows.add( new ScreenConfigurationRow(
                0.1f,
                R.raw.narrate_yankee_5,
                2220,
                new ScreenConfigurationWord(R.drawable.word_gray_in, R.raw.ind_in).spokenFrom(0, 850),
                new ScreenConfigurationWord(R.drawable.word_disabled_his, R.drawable.word_enabled_his, R.raw.ind_his).spokenFrom(850,1350),
                new ScreenConfigurationWord(R.drawable.word_disabled_hat, R.drawable.word_enabled_hat, R.raw.ind_hat).spokenFrom(1350, 2220)
        ) );
        // Three argument-less rows close the list, for eight rows, five of them narrated.
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        return rows;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        // Returns the same constant on every call, matching the dog screen.
        return RandomEnabledImagePosition.BOTTOM_LEFT;
    }

    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // Every entry here has exactly two movement factories followed by one to three sounds. The
        // sun is the only entry with its second flag true and the only one using the
        // three-argument ZoomUpwards form. The two clouds use two-argument ZoomToTheLeft with 4200
        // and 3000. The worm and the butterfly share ZoomToTheRight(0, 2000, 200, 0.07f).
        FreeStandingImageConfiguration[] freeStandingImages = new FreeStandingImageConfiguration[] {
            new FreeStandingImageConfiguration(R.drawable.sub_sun, 1550, 11, false, true,
                    new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                    R.raw.effect_duck
            ),
            new FreeStandingImageConfiguration(R.drawable.sub_cloud_5, 1550, 350, false, false,
                new ZoomToTheLeftMovementControllerFactory(0, 4200),
                new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_storm_clouds
            ),
            new FreeStandingImageConfiguration(R.drawable.sub_cloud_9, 1700, 450, false, false,
                    new ZoomToTheLeftMovementControllerFactory(0, 3000),
                    new WobbleLeftAndRightMovementControllerFactory(),
                    R.raw.effect_storm_clouds
            ),
            new FreeStandingImageConfiguration(R.drawable.sub_worm_reverse, 100, 900, false, false,
                    new ZoomToTheRightMovementControllerFactory(0, 2000, 200, 0.07f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                    R.raw.effect_spring_boing
            ),
            new FreeStandingImageConfiguration(R.drawable.sub_butterfly_2, 1000, 200, false, false,
                    new ZoomToTheRightMovementControllerFactory(0, 2000, 200, 0.07f),
                    new WobbleUpAndDownMovementControllerFactory(),
                    R.raw.effect_bee_1,
                    R.raw.effect_bee_2
            ),
            new FreeStandingImageConfiguration(R.drawable.sub_yankee_doodle, 1100, 300, false, false,
                new ZoomToTheLeftMovementControllerFactory(0, 3000, 300, 0.15f),
                new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_santa,
                R.raw.effect_horse_2,
                R.raw.effect_horse
            )
        };

        // Arrays.asList yields a fixed-size list over the array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(freeStandingImages);
    }

    /**
     * The play and stop cloud drawables, placed at 1700 and 150 here.
     */
    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        return new NurseryRhymeImageConfiguration(
                R.drawable.play_cloud,
                R.drawable.stop_cloud,
                1700, 150);
    }

    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        // The narrate cloud is at 1550 and 50, the same numbers the dog screen gives its play
        // cloud; here the play cloud is at 1700 and 150.
        return new NarrateImageConfiguration(
                R.drawable.narrate_cloud_no_icon,
                R.drawable.narrate_cloud,
                1550, 50
        );
    }

    @Override
    public int getBackgroundResource() {
        // Paired with the faded variant below; both drawables must exist for the R references to
        // compile.
        return R.drawable.background_yankee_doodle;
    }

    @Override
    public int getBackgroundResourceFaded() {
        return R.drawable.background_yankee_doodle_faded;
    }


    @Override
    public int getNurseryRhymeResource() {
        // The whole song clip, apart from the per-line narrate clips in the rows.
        return R.raw.yankee_doodle;
    }


}
