/*
 * Supplies the fixed layout data for the row-your-boat screen. getRows builds five narrated rows
 * and then three empty ones. Each narrated row pairs a narration clip and its total duration with
 * words; the spoken words carry spokenFrom ranges, and comma words carry none. The remaining
 * overrides return a screen position, control-image settings, the rhyme sound, the background
 * drawables and a fresh list of free-standing images. The class keeps no state, so no call order
 * is needed.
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

public class ScreenConfigurationRowYourBoatFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    @Override
    public List<ScreenConfigurationRow> getRows() {
        final List<ScreenConfigurationRow> rows = new ArrayList<>();

        // Comma words use the one-drawable constructor with no sound and no spokenFrom call, so
        // the ranges skip them: Row 0-800, row 800-1400 and row 1400-2400, just under the 2403
        // total. All three row words share R.raw.ind_row.
        rows.add(new ScreenConfigurationRow(0.4f, R.raw.narrate_row_line1, 2403,
                new ScreenConfigurationWord(R.drawable.word_disabled_row_capitalized, R.drawable.word_enabled_row_capitalized,
                        R.raw.ind_row).spokenFrom(0, 800),
                new ScreenConfigurationWord(R.drawable.word_gray_comma),
                new ScreenConfigurationWord(R.drawable.word_gray_row, R.raw.ind_row).spokenFrom(800, 1400),
                new ScreenConfigurationWord(R.drawable.word_gray_comma),
                new ScreenConfigurationWord(R.drawable.word_disabled_row, R.drawable.word_enabled_row, R.raw.ind_row).spokenFrom(1400, 2400)
        ));
        // The last word ends at 1300 against a total of 1358, so the word ranges do not have to
        // reach the row total.
        rows.add(new ScreenConfigurationRow(0.3f, R.raw.narrate_row_line2, 1358,
                new ScreenConfigurationWord(R.drawable.word_gray_your, R.raw.ind_your).spokenFrom(0, 350),
                new ScreenConfigurationWord(R.drawable.word_disabled_boat, R.drawable.word_enabled_boat, R.raw.ind_boat).spokenFrom(350, 1300)
        ));
        // The last range ends at 2900, one past the 2899 total. Nothing in ScreenConfigurationRow
        // compares the word ranges with that total.
        rows.add(new ScreenConfigurationRow(0.25f, R.raw.narrate_row_line3, 2899,
                new ScreenConfigurationWord(R.drawable.word_disabled_gently, R.drawable.word_enabled_gently, R.raw.ind_gently).spokenFrom(0, 1000),
                new ScreenConfigurationWord(R.drawable.word_gray_down, R.raw.ind_down).spokenFrom(1000, 1700),
                new ScreenConfigurationWord(R.drawable.word_gray_the, R.raw.ind_the).spokenFrom(1700, 2100),
                new ScreenConfigurationWord(R.drawable.word_disabled_stream, R.drawable.word_enabled_stream, R.raw.ind_stream).spokenFrom(2100, 2900)
        ));
        // The ScreenConfigurationRow constructor replaces an offset of 0.0f with 0.03f, so this
        // row and the next one report 0.03f rather than zero.
        rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_row_line4, 3000,
                new ScreenConfigurationWord(R.drawable.word_disabled_merrily_capitalized, R.drawable.word_enabled_merrily_capitalized,
                        R.raw.ind_merrily).spokenFrom(0, 900),
                new ScreenConfigurationWord(R.drawable.word_gray_comma),
                new ScreenConfigurationWord(R.drawable.word_gray_merrily, R.raw.ind_merrily).spokenFrom(900, 1900),
                new ScreenConfigurationWord(R.drawable.word_gray_comma),
                new ScreenConfigurationWord(R.drawable.word_disabled_merrily, R.drawable.word_enabled_merrily, R.raw.ind_merrily).spokenFrom(1900, 3000)
        ));
        // The ranges 0-750, 750-1332, 1332-1600 and 1600-2660 leave the last 4 units of the 2664
        // total outside any word.
        rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_row_line5, 2664,
                new ScreenConfigurationWord(R.drawable.word_disabled_life, R.drawable.word_enabled_life, R.raw.ind_life).spokenFrom(0, 750),
                new ScreenConfigurationWord(R.drawable.word_gray_is, R.raw.ind_is).spokenFrom(750, 1332),
                new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(1332, 1600),
                new ScreenConfigurationWord(R.drawable.word_disabled_dream, R.drawable.word_enabled_dream, R.raw.ind_dream).spokenFrom(1600, 2660)
        ));
        // Three empty rows after five narrated ones make eight rows.
        rows.add(new ScreenConfigurationRow());    // Empty row
        rows.add(new ScreenConfigurationRow());    // Empty row
        rows.add(new ScreenConfigurationRow());    // Empty row

        return rows;
    }

    @Override
    public RandomEnabledImagePosition getRandomEnabledImagePosition() {
        // The ride-a-horse screen uses the same position; the teapot screen uses BOTTOM_LEFT.
        return RandomEnabledImagePosition.BOTTOM_RIGHT;
    }

    @Override
    public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
        return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 200, 25);
    }

    @Override
    public NarrateImageConfiguration getNarrationControlImage() {
        // The cloud drawables are the same as on the other screens, and only the two numbers
        // differ.
        return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1, 120);
    }

    @Override
    public int getNurseryRhymeResource() {
        return R.raw.row_row_your_boat;
    }

    @Override
    public List<FreeStandingImageConfiguration> getFreeStandingImages() {
        // Entries use two constructor shapes. The butterfly, turtle and rowing boy pass a zoom
        // movement factory and then a wobble factory; the shell and ladybird pass a wobble factory
        // alone. The number of trailing sound resources varies, from one for the turtle and
        // ladybird to four for the rowing boy. No entry here sets the second boolean to true.
        return Arrays.asList(
                new FreeStandingImageConfiguration(R.drawable.sub_butterfly, 1700, 50, false, false,
                        new ZoomToTheLeftMovementControllerFactory(0, 4000, 200, 0.1f), new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_bee_1, R.raw.effect_bee_2),
                new FreeStandingImageConfiguration(R.drawable.sub_turtle, 1300, 350, false, false,
                        new ZoomToTheRightMovementControllerFactory(0, 4000, 500, 0.2f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_sea_lion_1),
                new FreeStandingImageConfiguration(R.drawable.sub_shell, 1650, 900, false, false,
                        new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_ocean_1, R.raw.effect_ocean_2, R.raw.effect_ocean_3),
                new FreeStandingImageConfiguration(R.drawable.sub_ladybird, 600, 450, false, false,
                        new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_spring_boing),
                new FreeStandingImageConfiguration(R.drawable.sub_boy_rowing, 0, 600, false, false,
                        new ZoomToTheRightMovementControllerFactory(150, 5000), new WobbleLeftAndRightMovementControllerFactory(),
                        R.raw.sub_my_hat_is_yellow, R.raw.sub_my_name_is_henry, R.raw.sub_see_you_later,
                        R.raw.effect_rowboat)
        );
    }

    @Override
    public int getBackgroundResource() {
        // getBackgroundResourceFaded returns the faded counterpart of this stream background.
        return R.drawable.background_stream;
    }

    @Override
    public int getBackgroundResourceFaded() {
        return R.drawable.background_stream_faded;
    }
}
