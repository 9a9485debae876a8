/*
 * Describes the Old Macdonald screen as fixed configuration data. getRows builds four sentence
 * rows, each giving a narration clip, its length and words with spoken windows, then appends four
 * blank rows. The remaining overrides return the six free-standing images (farm animals, the
 * farmer and two clouds) with their movement factories and sounds, the two control images, the
 * plain and faded farm backgrounds, and the full rhyme track. Each method that returns objects
 * builds them again on every call, with no shared state.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheRightMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Old macdonald has a farm screen configuration.
 * 
 */
public class ScreenConfigurationOldMacdonaldFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {
	
	/**
	 * Every sentence row here passes 0.0f as its first argument. The word windows cover each row's
	 * length exactly; for example, row 1 splits 3500 as 600, 1150, 550, 300 and 900.
	 */
	@Override
	public List<ScreenConfigurationRow> getRows() {

		// A new mutable list is created per call, so edits by one caller do not carry into the
		// next call.
		List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();

		// "farm" in this row and in row 2 uses the same drawables and sound. "had" is likewise
		// shared with row 3.
		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_old_macdonald_line1, 3500,
				new ScreenConfigurationWord(R.drawable.word_gray_old_capitalized, R.raw.ind_old).spokenFrom(0, 600),
				new ScreenConfigurationWord(R.drawable.word_disabled_macdonald, R.drawable.word_enabled_macdonald, R.raw.ind_macdonald).spokenFrom(600, 1750),
				new ScreenConfigurationWord(R.drawable.word_disabled_had, R.drawable.word_enabled_had, R.raw.ind_had).spokenFrom(1750, 2300),
				new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(2300, 2600),
				new ScreenConfigurationWord(R.drawable.word_disabled_farm, R.drawable.word_enabled_farm, R.raw.ind_farm).spokenFrom(2600, 3500)));

		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_old_macdonald_line2, 2350,
				new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(0, 600),
				new ScreenConfigurationWord(R.drawable.word_gray_on, R.raw.ind_on).spokenFrom(600, 1170),
				new ScreenConfigurationWord(R.drawable.word_disabled_his, R.drawable.word_enabled_his, R.raw.ind_his).spokenFrom(1170, 1500),
				new ScreenConfigurationWord(R.drawable.word_disabled_farm, R.drawable.word_enabled_farm, R.raw.ind_farm).spokenFrom(1500, 2350)));

		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_old_macdonald_line3, 2190, 
				new ScreenConfigurationWord(R.drawable.word_gray_he, R.raw.ind_he).spokenFrom(0, 550),
				new ScreenConfigurationWord(R.drawable.word_disabled_had, R.drawable.word_enabled_had, R.raw.ind_had).spokenFrom(550, 1100),
				new ScreenConfigurationWord(R.drawable.word_gray_some, R.raw.ind_some).spokenFrom(1100, 1550),
				new ScreenConfigurationWord(R.drawable.word_disabled_sheep, R.drawable.word_enabled_sheep, R.raw.ind_sheep).spokenFrom(1550, 2190)));

		// The final exclamation mark passes only a gray drawable, with no sound clip and no
		// spokenFrom window. The timed windows still end at 2800, the row's length.
		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_old_macdonald_line4, 2800, 
				new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(0, 600),
				new ScreenConfigurationWord(R.drawable.word_disabled_cows, R.drawable.word_enabled_cows, R.raw.ind_cows).spokenFrom(600, 1400),
				new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(1400, 2000),
				new ScreenConfigurationWord(R.drawable.word_disabled_pigs, R.drawable.word_enabled_pigs, R.raw.ind_pigs).spokenFrom(2000, 2800),
				new ScreenConfigurationWord(R.drawable.word_gray_exclamation)));
				
		// Add empty rows
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		// The list now holds eight rows: four sentences and four built with the no-argument
		// constructor.
		rows.add(new ScreenConfigurationRow());

		return rows;
	}

	/**
	 * This returns the same BOTTOM_LEFT value as the other screen factories.
	 */
	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		return RandomEnabledImagePosition.BOTTOM_LEFT;
	}

	/**
	 * The returned list is fixed-size because it comes from Arrays.asList. The four animal and
	 * farmer entries pass a single Wobble factory, while the two clouds pass a two-argument
	 * ZoomToTheRight factory and then a WobbleLeftAndRight one.
	 */
	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		// The trailing varargs can carry any number of clips. The sheep and cow have one each, the
		// pig two and the farmer four, and only cloud_7 sets the second boolean to true.
		return Arrays.asList(
			new FreeStandingImageConfiguration(R.drawable.sub_sheep, 1650, 760, false, false, new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_lamb),
			new FreeStandingImageConfiguration(R.drawable.sub_cow, 1300, 300, false, false, new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_moo),
			new FreeStandingImageConfiguration(R.drawable.sub_pig, 700, 450, false, false, new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_pig_1, R.raw.effect_pig_2),
			new FreeStandingImageConfiguration(R.drawable.sub_farmer, 800, 570, false, false, new WobbleUpAndDownMovementControllerFactory(), R.raw.sub_im_old_macdonald, R.raw.sub_welcome_to_farm, R.raw.effect_santa, R.raw.effect_broom),
			new FreeStandingImageConfiguration(R.drawable.sub_cloud_5, 0, 170, false, false, new ZoomToTheRightMovementControllerFactory(0, 5000), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds),
			new FreeStandingImageConfiguration(R.drawable.sub_cloud_7, 200, 270, false, true, new ZoomToTheRightMovementControllerFactory(0, 3000), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds)
		);
	}

	/**
	 * As on the other screens, the play and stop clouds are passed as a pair along with two
	 * integers.
	 */
	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1550, 150);
	}
	
	/**
	 * The narrate image takes its no-icon drawable first and the iconed one second.
	 */
	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1700, 300);
	}
	
	@Override
	public int getBackgroundResource() {
		return R.drawable.background_farm;
	}

	/**
	 * This is paired with background_farm from getBackgroundResource, and the two should change
	 * together.
	 */
	@Override
	public int getBackgroundResourceFaded() {
		return R.drawable.background_farm_faded;
	}
	
	/**
	 * This is the whole-rhyme audio, distinct from the row-level narration clips.
	 */
	@Override
	public int getNurseryRhymeResource() {
		return R.raw.old_macdonald;
	}
}
