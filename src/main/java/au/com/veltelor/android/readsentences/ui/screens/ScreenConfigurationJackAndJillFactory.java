/*
 * Describes the Jack and Jill screen in the same data-only form as the other screen factories.
 * getRows lists four sentence rows, each pairing a narration clip and its length with timed words,
 * and closes with a single blank row. The other overrides return the two control images, five
 * free-standing images with their movement factories and sound clips, the plain and faded
 * backgrounds, and the full rhyme track. No fields are kept, and each call builds its objects
 * fresh.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationJackAndJillFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

	/**
	 * The word windows in each row meet end to start but never reach the row's full length. For
	 * example, row 2 splits 0–2000 across four words and leaves 377 of its 2377.
	 */
	@Override
	public List<ScreenConfigurationRow> getRows() {
		
		// The list is freshly built and mutable, so callers can change it freely.
		List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();
		// "and" is a gray word with one drawable. "jack" and "jill" each pass a disabled and an
		// enabled drawable.
		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_jacknjill_line1, 2037,
				new ScreenConfigurationWord(R.drawable.word_disabled_jack, R.drawable.word_enabled_jack, R.raw.ind_jack).spokenFrom(0, 700),
				new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(700, 1200),
				new ScreenConfigurationWord(R.drawable.word_disabled_jill, R.drawable.word_enabled_jill, R.raw.ind_jill).spokenFrom(1200, 2000)
			));
		
		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_jacknjill_line2, 2377,
				new ScreenConfigurationWord(R.drawable.word_disabled_went, R.drawable.word_enabled_went, R.raw.ind_went).spokenFrom(0, 400),
				new ScreenConfigurationWord(R.drawable.word_gray_up, R.raw.ind_up).spokenFrom(400, 900),
				new ScreenConfigurationWord(R.drawable.word_gray_the, R.raw.ind_the).spokenFrom(900, 1200),
				new ScreenConfigurationWord(R.drawable.word_disabled_hill, R.drawable.word_enabled_hill, R.raw.ind_hill).spokenFrom(1200, 2000)
			));
		
		// Rows 3 and 4 pass 0.2f and 0.3f where rows 1 and 2 pass 0.0f. These values go straight
		// to the row constructor.
		rows.add(new ScreenConfigurationRow(0.2f, R.raw.narrate_jacknjill_line3, 1828,
				new ScreenConfigurationWord(R.drawable.word_gray_to, R.raw.ind_to).spokenFrom(0, 400),
				new ScreenConfigurationWord(R.drawable.word_disabled_fetch, R.drawable.word_enabled_fetch, R.raw.ind_fetch).spokenFrom(400, 900),
				new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(900, 1800)
			));
		
		rows.add(new ScreenConfigurationRow(0.3f, R.raw.narrate_jacknjill_line4, 1985,
				new ScreenConfigurationWord(R.drawable.word_disabled_pail, R.drawable.word_enabled_pail, R.raw.ind_pale).spokenFrom(0, 700),
				new ScreenConfigurationWord(R.drawable.word_gray_of, R.raw.ind_of).spokenFrom(700, 1000),
				new ScreenConfigurationWord(R.drawable.word_disabled_water, R.drawable.word_enabled_water, R.raw.ind_water).spokenFrom(1000, 1900)
			));

		
		// Add an empty row
		rows.add(new ScreenConfigurationRow());
		
		// The four sentence rows plus one no-argument row give five entries, fewer than the eight
		// on the other two screens.
		return rows;
	}
	
	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		return RandomEnabledImagePosition.BOTTOM_LEFT;
	}

	/**
	 * Here the play/stop cloud takes the integers 1550, 50 and the narrate cloud takes 1400, 150.
	 * The other screens use different values for the same two images.
	 */
	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1550, 50);
	}
	
	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1400, 150);
	}
	
	/**
	 * The list is fixed-size because it comes from Arrays.asList. The sun and the bucket pass only
	 * a WobbleUpAndDown factory, while the children and the cloud pass a ZoomToTheLeft factory
	 * followed by a WobbleLeftAndRight one. The first four entries set the first boolean to true
	 * and the cloud sets it to false. The sound clips are varargs, so the girl lists four clips
	 * and the bucket two.
	 */
	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		return Arrays.asList(
			new FreeStandingImageConfiguration(R.drawable.sub_sun, 1400, 50, true, true, new WobbleUpAndDownMovementControllerFactory(), R.raw.sub_sunny, R.raw.sub_sun, R.raw.sub_nice_sunny_day, R.raw.sub_sunny),
			new FreeStandingImageConfiguration(R.drawable.sub_boy_with_pale, 1800, 550, true, false, new ZoomToTheLeftMovementControllerFactory(0, 8000, 350, 0.1f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.sub_jack, R.raw.effect_water_bucket_1, R.raw.effect_water_bucket_2),
			new FreeStandingImageConfiguration(R.drawable.sub_girl_with_pale, 1500, 500, true, false, new ZoomToTheLeftMovementControllerFactory(0, 10000, 350, 0.1f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.sub_jill, R.raw.effect_water_bucket_1, R.raw.effect_water_bucket_2, R.raw.sub_my_name_is_jill),
			new FreeStandingImageConfiguration(R.drawable.sub_bucket_red_170, 900, 800, true, false, new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_water_bucket_1, R.raw.effect_water_bucket_2),
			new FreeStandingImageConfiguration(R.drawable.sub_cloud_2, 1500, 400, false, false, new ZoomToTheLeftMovementControllerFactory(0, 5000), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds)
		);
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.background_clouds_and_rainbow;
	}

	/**
	 * This is the faded version of the clouds-and-rainbow background returned just above.
	 */
	@Override
	public int getBackgroundResourceFaded() {
		return R.drawable.background_clouds_and_rainbow_faded;
	}
	
	/**
	 * This is the full rhyme track, separate from the per-row narration clips.
	 */
	@Override
	public int getNurseryRhymeResource() {
		return R.raw.jack_and_jill;
	}
}
