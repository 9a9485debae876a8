/*
 * Describes the mice rhyme screen as data. It gives five sentence rows whose words carry the spans
 * of the narration clip in which they are spoken, padded to eight rows. It also lists five
 * decorative images with movement controller factories and sound effects, control images, a
 * background pair and the full rhyme audio. Each call builds fresh objects and keeps no state
 * between calls.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomUpwardsMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationThreeBlindMiceFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    @Override
    public List<ScreenConfigurationRow> getRows() {
        // Mutable ArrayList whose order of adds sets the row order.
        List<ScreenConfigurationRow> result = new ArrayList<ScreenConfigurationRow>();

        // Near-equal thirds: 940, 940, 941, ending on the row length 2821.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_mice_1, 2821, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_disabled_three, R.drawable.word_enabled_three, R.raw.ind_three).spokenFrom(0,940),
            new ScreenConfigurationWord(R.drawable.word_gray_blind, R.raw.ind_blind).spokenFrom(940, 1880),
            new ScreenConfigurationWord(R.drawable.word_disabled_mice, R.drawable.word_enabled_mice, R.raw.ind_mice).spokenFrom(1880, 2821)
        }));

        // Unequal spans of 1014, 436, 350 and 1099 still tile 0 to 2899 without gaps, so moving
        // one boundary means moving the neighbour's start too.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_mice_2, 2899, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_disabled_see, R.drawable.word_enabled_see, R.raw.ind_see).spokenFrom(0, 1014),
            new ScreenConfigurationWord(R.drawable.word_gray_how, R.raw.ind_how).spokenFrom(1014, 1450),
            new ScreenConfigurationWord(R.drawable.word_gray_they, R.raw.ind_they).spokenFrom(1450, 1800),
            new ScreenConfigurationWord(R.drawable.word_disabled_run, R.drawable.word_enabled_run, R.raw.ind_run).spokenFrom(1800, 2899)
        }));

        // Spans are 450, 450, 1050 and 714, ending on 2664. The "see" word reuses the same
        // drawables and sound as in the row above.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_mice_3, 2664, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_did, R.raw.ind_did).spokenFrom(0,450),
            new ScreenConfigurationWord(R.drawable.word_disabled_you, R.drawable.word_enabled_you, R.raw.ind_you).spokenFrom(450, 900),
            new ScreenConfigurationWord(R.drawable.word_disabled_ever, R.drawable.word_enabled_ever, R.raw.ind_ever).spokenFrom(900, 1950),
            new ScreenConfigurationWord(R.drawable.word_disabled_see, R.drawable.word_enabled_see, R.raw.ind_see).spokenFrom(1950, 2664)
        }));

        // First argument 0.2f. The last span ends at 2110, while the row's length argument is
        // 2115.
        result.add(new ScreenConfigurationRow(0.2f, R.raw.narrate_mice_4, 2115, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_disabled_such, R.drawable.word_enabled_such, R.raw.ind_such).spokenFrom(0,750),
            new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(750, 1400),
            new ScreenConfigurationWord(R.drawable.word_disabled_sight, R.drawable.word_enabled_sight, R.raw.ind_sight).spokenFrom(1400, 2110)
        }));

        // The fourth word is built from a drawable alone, with no sound and no spokenFrom. The
        // spans 0-687, 687-1300, 1300-2063 therefore cover only the first three words and end on
        // the row length 2063.
        result.add(new ScreenConfigurationRow(0.1f, R.raw.narrate_mice_5, 2063, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_in, R.raw.ind_in).spokenFrom(0,687),
            new ScreenConfigurationWord(R.drawable.word_disabled_your, R.drawable.word_enabled_your, R.raw.ind_your).spokenFrom(687, 1300),
            new ScreenConfigurationWord(R.drawable.word_disabled_life, R.drawable.word_enabled_life, R.raw.ind_life).spokenFrom(1300, 2063),
            new ScreenConfigurationWord(R.drawable.word_gray_questionmark)
        }));

        // Three no-argument rows after the five worded ones give eight rows in all.
        result.add(new ScreenConfigurationRow());

        result.add(new ScreenConfigurationRow());

        result.add(new ScreenConfigurationRow());

        return result;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        // BOTTOM_LEFT, the same as the piper screen and the opposite of the old man screen.
        return RandomEnabledImagePosition.BOTTOM_LEFT;
    }

    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // Fixed-size list from Arrays.asList. The two balloons share movement settings and sounds
        // and differ only in drawable, position and second flag. All three mice share one set of
        // sounds, and mouse_3 has just a single up-and-down wobble factory.
        return Arrays.asList(
            new FreeStandingImageConfiguration(R.drawable.sub_balloon_blue, 700, 500,
                    false, false,
                    new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_balloon_1, R.raw.effect_balloon_2),

            new FreeStandingImageConfiguration(R.drawable.sub_balloon_red, 500, 400,
                false, true,
                new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
                new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_balloon_1, R.raw.effect_balloon_2),

            new FreeStandingImageConfiguration(R.drawable.sub_mouse_1, 800, 300,
                    false, true,
                    new ZoomToTheLeftMovementControllerFactory(0, 3000, 300, 0.15f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_mice_1, R.raw.effect_metal, R.raw.effect_spring_boing),

            new FreeStandingImageConfiguration(R.drawable.sub_mouse_2, 1250, 620,
                false, false,
                new ZoomToTheLeftMovementControllerFactory(0, 2000, 200, 0.07f),
                new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_mice_1, R.raw.effect_metal, R.raw.effect_spring_boing),

            new FreeStandingImageConfiguration(R.drawable.sub_mouse_3, 1500, 620,
                false, true,
                new WobbleUpAndDownMovementControllerFactory(),
                R.raw.effect_mice_1, R.raw.effect_metal, R.raw.effect_spring_boing)
        );
    }

    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        // Same play/stop drawables as the other screens; the second int here is 150.
        return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1700, 150);
    }

    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        // Narration control with the second int at 50.
        return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1550, 50);
    }

    @Override
    public int getBackgroundResource() {
        // Pizza background; the faded version comes from its own getter below.
        return R.drawable.background_pizza;
    }

    @Override
    public int getBackgroundResourceFaded() {
        // Must match background_pizza above as the faded pair.
        return R.drawable.background_pizza_faded;
    }

    @Override
    public int getNurseryRhymeResource() {
        // Audio for the whole rhyme, separate from the narrate_mice row clips.
        return R.raw.three_blind_mice;
    }
}
