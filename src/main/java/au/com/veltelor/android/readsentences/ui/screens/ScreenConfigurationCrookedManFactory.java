/*
 * Configures the crooked man screen: five rows of words followed by three empty rows, a
 * bottom-left area for enabled images, and play and narrate controls moved from their defaults. It
 * also sets its own background and rhyme audio. getFreeStandingImages adds five images, each with
 * its own movement factories and sound pool.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheRightMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationCrookedManFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    @Override
    public List<ScreenConfigurationRow> getRows() {
        final List<ScreenConfigurationRow> rows = new ArrayList<>();

        // Each row gets a float, a narration clip, a total and its words. Each word's spokenFrom
        // start equals the previous word's end, so the spans tile from 0 up to the row total, here
        // 0–600, 600–1050 and on to 2173–2899.
        rows.add(new ScreenConfigurationRow(0.20f, R.raw.narrate_crooked_1, 2899, new ScreenConfigurationWord(
                R.drawable.word_disabled_there_capitalized, R.drawable.word_enabled_there_capitalized, R.raw.ind_there).spokenFrom(0, 600), new ScreenConfigurationWord(
                R.drawable.word_gray_was, R.raw.ind_was).spokenFrom(600, 1050), new ScreenConfigurationWord(R.drawable.word_gray_a,
                R.raw.ind_a).spokenFrom(1050, 1449), new ScreenConfigurationWord(R.drawable.word_disabled_crooked,
                R.drawable.word_enabled_crooked, R.raw.ind_crooked).spokenFrom(1449, 2173), new ScreenConfigurationWord(
                R.drawable.word_disabled_man, R.drawable.word_enabled_man, R.raw.ind_man).spokenFrom(2173, 2899)));

        // Words built with one drawable, such as word_gray_he, take no enabled drawable, unlike
        // the three-argument words.
        rows.add(new ScreenConfigurationRow(0.25f, R.raw.narrate_crooked_2, 1906, new ScreenConfigurationWord(R.drawable.word_gray_he,
                R.raw.ind_he).spokenFrom(0, 635), new ScreenConfigurationWord(R.drawable.word_disabled_walked,
                R.drawable.word_enabled_walked, R.raw.ind_walked).spokenFrom(635, 1270), new ScreenConfigurationWord(R.drawable.word_gray_a,
                R.raw.ind_a).spokenFrom(1270, 1906)));

        // Here the row total of 1802 runs two past the last span's end of 1800; the other rows end
        // exactly at their total.
        rows.add(new ScreenConfigurationRow(0.30f, R.raw.narrate_crooked_3, 1802, new ScreenConfigurationWord(
                R.drawable.word_disabled_crooked, R.drawable.word_enabled_crooked, R.raw.ind_crooked).spokenFrom(0, 900), new ScreenConfigurationWord(
                R.drawable.word_disabled_mile, R.drawable.word_enabled_mile, R.raw.ind_mile).spokenFrom(900, 1800)));

        rows.add(new ScreenConfigurationRow(0.30f, R.raw.narrate_crooked_4, 2899, new ScreenConfigurationWord(R.drawable.word_gray_he,
                R.raw.ind_he).spokenFrom(0, 483), new ScreenConfigurationWord(R.drawable.word_disabled_found, R.drawable.word_enabled_found,
                R.raw.ind_found).spokenFrom(483, 966), new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(966,
                1449), new ScreenConfigurationWord(R.drawable.word_disabled_six, R.drawable.word_enabled_six, R.raw.ind_six).spokenFrom(
                1449, 2173), new ScreenConfigurationWord(R.drawable.word_disabled_pence, R.drawable.word_enabled_pence, R.raw.ind_pence).spokenFrom(
                2173, 2899)));

        rows.add(new ScreenConfigurationRow(0.00f, R.raw.narrate_crooked_5, 3056, new ScreenConfigurationWord(R.drawable.word_gray_upon,
                R.raw.ind_upon).spokenFrom(0, 1100), new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(1100, 1528), new ScreenConfigurationWord(
                R.drawable.word_disabled_crooked, R.drawable.word_enabled_crooked, R.raw.ind_crooked).spokenFrom(1528, 2292), new ScreenConfigurationWord(
                R.drawable.word_disabled_stile, R.drawable.word_enabled_stile, R.raw.ind_stile).spokenFrom(2292, 3056)));

        // Three empty rows bring the list to eight, the same count the ducks screen returns with
        // four filled rows and four empty ones.
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());
        rows.add(new ScreenConfigurationRow());

        return rows;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        return RandomEnabledImagePosition.BOTTOM_LEFT;
    }

    /**
     * Overrides the default 1550, 50 position with 125, 150, still passing play_cloud as the off
     * image and stop_cloud as the on image.
     */
    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 125, 150);
    }

    /**
     * Likewise moves narration from the default 1300, 200 to 25, 50.
     */
    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 25, 50);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.background_crooked_man;
    }

    @Override
    public int getBackgroundResourceFaded() {
        return R.drawable.background_crooked_man_faded;
    }

    @Override
    public int getNurseryRhymeResource() {
        return R.raw.crooked_man;
    }

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing images from it throws
     * UnsupportedOperationException. A fresh list and fresh factories are built on each call.
     */
    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // Each entry but the last uses the two-factory constructor, with zoom as the on-touch
        // factory and wobble as the automated one. The last passes one WobbleLeftAndRight(5) for
        // both through the single-factory constructor. The subtitle flag is true for all but the
        // cat, so the cat's pool is just effect_cat. Each cloud gets its storm clip three times
        // plus the seven shared clips, ten entries, and the man gets effect_santa likewise.
        return Arrays.asList(new FreeStandingImageConfiguration(R.drawable.sub_cloud_7, 1450, 150, false, true,
                new ZoomToTheLeftMovementControllerFactory(0, 4000),
                new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds),
                new FreeStandingImageConfiguration(R.drawable.sub_cloud_8, 1650, 300, false, true,
                        new ZoomToTheLeftMovementControllerFactory(0, 10000),
                        new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.effect_storm_clouds),
                new FreeStandingImageConfiguration(R.drawable.sub_insect_2_reverse, 50, 450, false, true,
                        new ZoomToTheRightMovementControllerFactory(0, 4000, 150, 0.05f),
                        new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_bee_1, R.raw.effect_bee_2),
                new FreeStandingImageConfiguration(R.drawable.sub_cat_black, 700, 550, false, false,
                        new ZoomToTheRightMovementControllerFactory(0, 3000, 250, 0.15f),
                        new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_cat),
                new FreeStandingImageConfiguration(R.drawable.sub_crooked_man, 1300, 250, false, true,
                        new WobbleLeftAndRightMovementControllerFactory(5), R.raw.effect_santa)
        );
    }
}
