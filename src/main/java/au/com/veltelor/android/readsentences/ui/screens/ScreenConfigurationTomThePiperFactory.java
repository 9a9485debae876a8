/*
 * Holds the data for the piper rhyme screen: five sentence rows of words with narration spans,
 * including a comma word that is shown but never spoken, padded to eight rows. It also lists five
 * decorative images with movements and sounds, plus control images, a background pair and the
 * whole-rhyme audio. Every method returns newly built objects, with no shared state and no
 * required call order.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomUpwardsMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationTomThePiperFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    @Override
    public List<ScreenConfigurationRow> getRows() {
        // ArrayList so callers get a changeable list in row order.
        List<ScreenConfigurationRow> result = new ArrayList<ScreenConfigurationRow>();

        // The comma word has only a drawable, with no sound and no span, so "the" starts at 999
        // where "tom" ends. Spans of 999, 333, 666 and 666 reach the row length 2664.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_tom_piper_1, 2664, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_disabled_tom, R.drawable.word_enabled_tom, R.raw.ind_tom).spokenFrom(0,999),
            new ScreenConfigurationWord(R.drawable.word_gray_comma),
            new ScreenConfigurationWord(R.drawable.word_gray_the, R.raw.ind_the).spokenFrom(999,1332),
            new ScreenConfigurationWord(R.drawable.word_gray_pipers, R.raw.ind_pipers).spokenFrom(1332, 1998),
            new ScreenConfigurationWord(R.drawable.word_disabled_son, R.drawable.word_enabled_son, R.raw.ind_son).spokenFrom(1998, 2664)
        }));

        // Spans of 950, 300 and 735 add up to the row length 1985.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_tom_piper_2, 1985, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_disabled_stole, R.drawable.word_enabled_stole, R.raw.ind_stole).spokenFrom(0,950),
            new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(950,1250),
            new ScreenConfigurationWord(R.drawable.word_disabled_pig, R.drawable.word_enabled_pig, R.raw.ind_pig).spokenFrom(1250, 1985)
        }));

        // Equal quarters of 666: 666 x 4 = 2664.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_tom_piper_3, 2664, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(0,666),
            new ScreenConfigurationWord(R.drawable.word_disabled_away, R.drawable.word_enabled_away, R.raw.ind_away).spokenFrom(666, 1332),
            new ScreenConfigurationWord(R.drawable.word_gray_did, R.raw.ind_did).spokenFrom(1332, 1998),
            new ScreenConfigurationWord(R.drawable.word_disabled_run, R.drawable.word_enabled_run, R.raw.ind_run).spokenFrom(1998, 2664)
        }));

        // Spans of 500, 623, 377 and 746 end on the row length 2246.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_tom_piper_4, 2246, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_the, R.raw.ind_the).spokenFrom(0,500),
            new ScreenConfigurationWord(R.drawable.word_disabled_pig, R.drawable.word_enabled_pig, R.raw.ind_pig).spokenFrom(500,1123),
            new ScreenConfigurationWord(R.drawable.word_gray_was, R.raw.ind_was).spokenFrom(1123, 1500),
            new ScreenConfigurationWord(R.drawable.word_disabled_eat, R.drawable.word_enabled_eat, R.raw.ind_eat).spokenFrom(1500, 2246)
        }));

        // Reuses the same span boundaries as the row above, 500, 1123, 1500 and 2246, while its
        // own length argument is 2481.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_tom_piper_5, 2481, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(0,500),
            new ScreenConfigurationWord(R.drawable.word_disabled_tom, R.drawable.word_enabled_tom, R.raw.ind_tom).spokenFrom(500,1123),
            new ScreenConfigurationWord(R.drawable.word_gray_was, R.raw.ind_was).spokenFrom(1123, 1500),
            new ScreenConfigurationWord(R.drawable.word_disabled_beat, R.drawable.word_enabled_beat, R.raw.ind_beat).spokenFrom(1500, 2246)
        }));

        // Three no-argument rows bring the list to eight entries, as on the other rhyme screens.
        result.add(new ScreenConfigurationRow());

        result.add(new ScreenConfigurationRow());

        result.add(new ScreenConfigurationRow());

        return result;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        // BOTTOM_LEFT, matching the mice screen.
        return RandomEnabledImagePosition.BOTTOM_LEFT;
    }

    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // Fixed-size list from Arrays.asList, so adding or removing throws. The sun is the only
        // entry with its second flag true. The two rightward zooms start from 10 and -10, and the
        // pig has a single up-and-down wobble factory with no second movement.
        return Arrays.asList(
            new FreeStandingImageConfiguration(R.drawable.sub_sun, 1550, 20,
                false, true,
                new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
                new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_generic),

            new FreeStandingImageConfiguration(R.drawable.sub_cloud_5, 100, 400,
                false, false,
                new ZoomToTheRightMovementControllerFactory(10, 4500),
                new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_storm_clouds),

            new FreeStandingImageConfiguration(R.drawable.sub_snail_reverse, 50, 900,
                    false, false,
                    new ZoomToTheRightMovementControllerFactory(0, 12000, 300, 0.05f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_spring_boing),

            new FreeStandingImageConfiguration(R.drawable.sub_tom_piper, 900, 400,
                    false, false,
                    new ZoomToTheRightMovementControllerFactory(-10, 2000, 200, 0.07f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.sub_bye_bye, R.raw.effect_flute_1, R.raw.effect_flute_2),

            new FreeStandingImageConfiguration(R.drawable.sub_pig, 600, 600,
                false, false,
                new WobbleUpAndDownMovementControllerFactory(),
                R.raw.effect_pig_1, R.raw.effect_pig_2)
        );
    }

    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        // Same play/stop drawables as the other screens with 1700 first; the second int is 300
        // here.
        return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1700, 300);
    }

    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        // Narration control with 1550 and 200.
        return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1550, 200);
    }

    @Override
    public int getBackgroundResource() {
        // Scene background; its faded version is a separate drawable below.
        return R.drawable.background_tom_the_piper;
    }

    @Override
    public int getBackgroundResourceFaded() {
        // Faded pair for background_tom_the_piper; change the two together.
        return R.drawable.background_tom_the_piper_faded;
    }

    @Override
    public int getNurseryRhymeResource() {
        // Full rhyme audio, separate from the narrate_tom_piper row clips.
        return R.raw.tom_the_pipers_son;
    }
}
