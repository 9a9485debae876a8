/*
 * Supplies the fixed content of one rhyme screen: sentence rows that pair a narration clip and its
 * length with the words shown and the span of the clip in which each word is heard, decorative
 * images with their movements and sound effects, the play/stop and narration control images, a
 * normal and a faded background, and the full rhyme audio. Every getter builds new objects from R
 * resource IDs on each call and keeps no fields. Callers can therefore call them in any order and
 * as often as needed.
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

public class ScreenConfigurationThisOldManFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    @Override
    public List<ScreenConfigurationRow> getRows() {
        // An ArrayList, so the caller gets a list it can change, unlike the fixed-size lists
        // returned for images; rows stay in the order they are added.
        List<ScreenConfigurationRow> result = new ArrayList<ScreenConfigurationRow>();

        // Word spans tile the clip with no gaps. Each spokenFrom start equals the previous end,
        // the first starts at 0, and the last ends at the row's length argument: 0-757, 757-1400,
        // 1400-2272 for 2272. Words built from one drawable and a sound, like this first one, use
        // a different constructor from words given a disabled and an enabled drawable.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_this_old_man_1, 2272, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_this, R.raw.ind_this).spokenFrom(0,757),
            new ScreenConfigurationWord(R.drawable.word_disabled_old, R.drawable.word_enabled_old, R.raw.ind_old).spokenFrom(757, 1400),
            new ScreenConfigurationWord(R.drawable.word_disabled_man, R.drawable.word_enabled_man, R.raw.ind_man).spokenFrom(1400, 2272)
        }));

        // Equal thirds of the clip: 766 x 3 = 2298.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_this_old_man_2, 2298, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_he, R.raw.ind_he).spokenFrom(0,766),
            new ScreenConfigurationWord(R.drawable.word_disabled_played, R.drawable.word_enabled_played, R.raw.ind_played).spokenFrom(766, 1532),
            new ScreenConfigurationWord(R.drawable.word_disabled_one, R.drawable.word_enabled_one, R.raw.ind_one).spokenFrom(1532, 2298)
        }));

        // Four words in equal quarters of 679: 679 x 4 = 2716, so the last span still ends on the
        // row length.
        result.add(new ScreenConfigurationRow(0, R.raw.narrate_this_old_man_3, 2716, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_he, R.raw.ind_he).spokenFrom(0,679),
            new ScreenConfigurationWord(R.drawable.word_disabled_played, R.drawable.word_enabled_played, R.raw.ind_played).spokenFrom(679, 1358),
            new ScreenConfigurationWord(R.drawable.word_disabled_knick, R.drawable.word_enabled_knick, R.raw.ind_knick).spokenFrom(1358, 2037),
            new ScreenConfigurationWord(R.drawable.word_disabled_knack, R.drawable.word_enabled_knack, R.raw.ind_knack).spokenFrom(2037, 2716)
        }));

        // This is the only worded row here with a non-zero first argument, 0.25f. Its spans are
        // 757, 757 and 758, so the last one ends exactly on 2272.
        result.add(new ScreenConfigurationRow(0.25f, R.raw.narrate_this_old_man_4, 2272, new ScreenConfigurationWord[] {
            new ScreenConfigurationWord(R.drawable.word_gray_on, R.raw.ind_on).spokenFrom(0,757),
            new ScreenConfigurationWord(R.drawable.word_disabled_my, R.drawable.word_enabled_my, R.raw.ind_my).spokenFrom(757, 1514),
            new ScreenConfigurationWord(R.drawable.word_disabled_thumb, R.drawable.word_enabled_thumb, R.raw.ind_thumb).spokenFrom(1514, 2272)
        }));

        // Four no-argument rows follow the four worded ones, giving eight rows; the other two
        // rhyme screens also return eight, padded the same way.
        result.add(new ScreenConfigurationRow());

        result.add(new ScreenConfigurationRow());

        result.add(new ScreenConfigurationRow());

        result.add(new ScreenConfigurationRow());

        return result;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        // BOTTOM_RIGHT here, while the other two screens return BOTTOM_LEFT.
        return RandomEnabledImagePosition.BOTTOM_RIGHT;
    }

    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // Arrays.asList gives a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException. Each entry passes a drawable, two ints, two flags, one or
        // two movement controller factories, and then any number of sound resources. The old man
        // has a single wobble factory, and the sun is the only entry with its second flag true.
        return Arrays.asList(
            new FreeStandingImageConfiguration(R.drawable.sub_sun, 1500, 22,
                    false, true,
                    new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_generic),

            new FreeStandingImageConfiguration(R.drawable.sub_cloud_3, 1700, 400,
                    false, false,
                    new ZoomToTheLeftMovementControllerFactory(0, 5000),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_storm_clouds, R.raw.effect_ocean_1, R.raw.effect_ocean_2, R.raw.effect_ocean_3),

            new FreeStandingImageConfiguration(R.drawable.sub_cloud_5, 1500, 300,
                    false, false,
                    new ZoomToTheLeftMovementControllerFactory(0, 8000),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_storm_clouds),

            new FreeStandingImageConfiguration(R.drawable.sub_old_man, 50, 250,
                    false, false,
                    new WobbleUpAndDownMovementControllerFactory(),
                R.raw.sub_im_busy_today, R.raw.effect_santa),


            new FreeStandingImageConfiguration(R.drawable.sub_drum, 50, 650,
                    false, false,
                    new ZoomToTheRightMovementControllerFactory(0, 3000, 300, 0.15f),
                    new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_drum_1, R.raw.effect_drum_2, R.raw.effect_drum_3),

            new FreeStandingImageConfiguration(R.drawable.sub_crab, 1000, 800,
                    false, false,
                    new ZoomToTheLeftMovementControllerFactory(0, 4000, 300, 0.15f),
                    new WobbleUpAndDownMovementControllerFactory(),
                R.raw.effect_spring_boing, R.raw.effect_wood,
                R.raw.effect_ocean_1, R.raw.effect_ocean_2, R.raw.effect_ocean_3)
        );
    }

    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        // Uses the same play and stop drawables as the other screens with 1700 first; only the
        // second int changes, 110 here against 150 and 300 elsewhere.
        return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1700, 110);
    }

    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        // Uses the same narration drawables and the same 1550 on every screen; the second int is
        // 10 here.
        return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1550, 10);
    }

    @Override
    public int getBackgroundResource() {
        // The beach background; its faded counterpart is a separate drawable returned below.
        return R.drawable.background_beach;
    }

    @Override
    public int getBackgroundResourceFaded() {
        // Kept as a pair with background_beach above, so swapping the scene means changing both
        // getters.
        return R.drawable.background_beach_faded;
    }

    @Override
    public int getNurseryRhymeResource() {
        // Audio for the whole rhyme, separate from the per-row narrate_this_old_man clips used in
        // getRows.
        return R.raw.this_old_man;
    }
}
