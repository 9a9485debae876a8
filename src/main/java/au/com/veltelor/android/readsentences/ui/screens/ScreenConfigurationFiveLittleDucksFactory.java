/*
 * Configures the five little ducks screen: four rows of words padded with four empty rows, enabled
 * images in the bottom left, controls moved from their defaults, and the pond background and rhyme
 * audio. getFreeStandingImages adds a bee, a mother duck and five ducklings, none with the shared
 * generic clips.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationFiveLittleDucksFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    /**
     * Rebuilds the list on each call; it is a mutable ArrayList, unlike the fixed-size list from
     * getFreeStandingImages.
     */
    @Override
    public List<ScreenConfigurationRow> getRows() {
        final List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();

        // The spans run 0–700, 700–1200 and 1200–2200, so unlike the other rows the last word ends
        // 100 before the row total of 2300.
        rows.add(new ScreenConfigurationRow(0.00f, R.raw.narrate_ducks_line1, 2300, new ScreenConfigurationWord(
                R.drawable.word_disabled_five, R.drawable.word_enabled_five,R.raw.ind_five).spokenFrom(0, 700), new ScreenConfigurationWord(
                R.drawable.word_gray_little, R.raw.ind_little).spokenFrom(700, 1200), new ScreenConfigurationWord(R.drawable.word_disabled_ducks,
                R.drawable.word_enabled_ducks,R.raw.ind_ducks).spokenFrom(1200, 2200)));

        // Four words spanning 0 to the row total of 2400; "out" and "one" are gray words with no
        // enabled drawable.
        rows.add(new ScreenConfigurationRow(0.20f, R.raw.narrate_ducks_line2, 2400, new ScreenConfigurationWord(R.drawable.word_disabled_went,
                R.drawable.word_enabled_went, R.raw.ind_went).spokenFrom(0, 500), new ScreenConfigurationWord(R.drawable.word_gray_out, R.raw.ind_out).spokenFrom(500,
                1100), new ScreenConfigurationWord(R.drawable.word_gray_one, R.raw.ind_one).spokenFrom(1100, 1400), new ScreenConfigurationWord(
                R.drawable.word_disabled_day, R.drawable.word_enabled_day, R.raw.ind_day).spokenFrom(1400, 2400)));

        // Row totals match the last span's end here (1880) and in the next row (2500).
        rows.add(new ScreenConfigurationRow(0.10f, R.raw.narrate_ducks_line3, 1880, new ScreenConfigurationWord(R.drawable.word_disabled_over,
                R.drawable.word_enabled_over, R.raw.ind_over).spokenFrom(0, 700), new ScreenConfigurationWord(R.drawable.word_gray_the,
                R.raw.ind_the).spokenFrom(700, 1100), new ScreenConfigurationWord(R.drawable.word_disabled_hill, R.drawable.word_enabled_hill,
                R.raw.ind_hill).spokenFrom(1100, 1880)));

        rows.add(new ScreenConfigurationRow(0.00f, R.raw.narrate_ducks_line4, 2500, new ScreenConfigurationWord(R.drawable.word_gray_and,
                R.raw.ind_and).spokenFrom(0, 400), new ScreenConfigurationWord(R.drawable.word_disabled_far, R.drawable.word_enabled_far,
                R.raw.ind_far).spokenFrom(400, 1100), new ScreenConfigurationWord(R.drawable.word_disabled_away, R.drawable.word_enabled_away,
                R.raw.ind_away).spokenFrom(1100, 2500)));

        // Four empty rows bring the list to eight, matching the crooked man screen's five filled
        // rows plus three empty ones.
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());

        return rows;
    }

    /**
     * Same bottom-left placement as the crooked man screen.
     */
    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        return RandomEnabledImagePosition.BOTTOM_LEFT;
    }

    /**
     * Moves the play control from the default 1550, 50 to 1550, 350, keeping play_cloud as the off
     * image and stop_cloud as the on image.
     */
    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1550, 350);
    }

    /**
     * Moves narration from the default 1300, 200 to 1400, 300.
     */
    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1400, 300);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.background_pond;
    }

    @Override
    public int getBackgroundResourceFaded() {
        return R.drawable.background_pond_faded;
    }

    @Override
    public int getNurseryRhymeResource() {
        return R.raw.five_little_ducks;
    }

    /**
     * Every entry passes false for subtitles, so each pool holds only its own clips, varargs first
     * and then the extra clip: the mother duck gets [sub_mother_duck, effect_duck] and duckling 2
     * just [effect_duck].
     */
    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // The bee uses the single-factory constructor, so WobbleUpAndDown drives both touch and
        // automated movement. effect_bee_2 is its extra clip and effect_bee_1 its varargs, giving
        // [bee_1, bee_2]. The ducks use two factories: a ZoomToTheLeft on touch and a wobble for
        // automated movement.
        return Arrays.asList(new FreeStandingImageConfiguration(R.drawable.sub_bugs_bee, 1650, 250, false, false, new WobbleUpAndDownMovementControllerFactory(),R.raw.effect_bee_2, R.raw.effect_bee_1),
                new FreeStandingImageConfiguration(R.drawable.sub_duck_mother, 1000, 500, false, false, new ZoomToTheLeftMovementControllerFactory(0, 3000, 300, 0.20f), new WobbleLeftAndRightMovementControllerFactory(),R.raw.effect_duck, R.raw.sub_mother_duck),
                new FreeStandingImageConfiguration(R.drawable.sub_duck_child_1, 1800, 800, false, false, new ZoomToTheLeftMovementControllerFactory(0, 4000, 125, 0.25f),
                        new WobbleLeftAndRightMovementControllerFactory(),R.raw.sub_im_a_little_duck, R.raw.effect_duck),
                new FreeStandingImageConfiguration(R.drawable.sub_duck_child_2, 1700, 700, false, false, new ZoomToTheLeftMovementControllerFactory(0, 4500, 125, 0.25f),
                        new WobbleUpAndDownMovementControllerFactory(),R.raw.effect_duck),
                new FreeStandingImageConfiguration(R.drawable.sub_duck_child_3, 1600, 750, false, false, new ZoomToTheLeftMovementControllerFactory(0, 3000, 125, 0.25f),
                        new WobbleLeftAndRightMovementControllerFactory(),R.raw.sub_im_a_baby_duck, R.raw.effect_duck),
                new FreeStandingImageConfiguration(R.drawable.sub_duck_child_4, 1500, 700, false, false, new ZoomToTheLeftMovementControllerFactory(0, 2000, 125, 0.25f),
                        new WobbleLeftAndRightMovementControllerFactory(),R.raw.effect_duck),
                new FreeStandingImageConfiguration(R.drawable.sub_duck_child_5, 1650, 800, false, false, new ZoomToTheLeftMovementControllerFactory(0, 1500, 125, 0.25f),
                        new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_duck));
    }
}
