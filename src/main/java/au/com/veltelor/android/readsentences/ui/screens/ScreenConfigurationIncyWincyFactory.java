/*
 * Describes the Incy Wincy screen as plain data. getRows builds the sentence rows, each pairing a
 * narration clip and its total length with words whose spoken windows fall inside that length, and
 * then pads the list with blank rows. The other overrides return the free-standing animated
 * images, the play/stop and narrate control images, the plain and faded backgrounds, and the full
 * rhyme track. Each method that returns objects builds them anew on every call and keeps no state,
 * so the calls can come in any order.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomUpwardsMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Incey wincy spider screen configuration.
 * 
 */
public class ScreenConfigurationIncyWincyFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

	/**
	 * Each row passes a float, a narration clip, a total length, and then the words in reading
	 * order. Each word carries a window from spokenFrom(start, end) in the same units as that
	 * length. In the first row the windows 0–1000, 1000–2000 and 2000–3000 meet end to start and
	 * finish 4 short of the row's 3004. Keep new windows inside the row's length and in order.
	 */
	@Override
	public List<ScreenConfigurationRow> getRows() {
		
		// A new ArrayList is built on every call, so a caller can change the returned list without
		// affecting later calls.
		List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();

		// Words built with one drawable use a single gray image, while words built with two
		// drawables pass a disabled image and then an enabled one. Both kinds take a sound clip as
		// their last argument.
		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_incy_1, 3004,
				new ScreenConfigurationWord(R.drawable.word_gray_incy, R.raw.ind_incy).spokenFrom(0, 1000),
				new ScreenConfigurationWord(R.drawable.word_disabled_wincy, R.drawable.word_enabled_wincy, R.raw.ind_wincy).spokenFrom(1000, 2000),
				new ScreenConfigurationWord(R.drawable.word_disabled_spider, R.drawable.word_enabled_spider, R.raw.ind_spider).spokenFrom(2000, 3000)));

		rows.add(new ScreenConfigurationRow(0.05f, R.raw.narrate_incy_2, 1828,
				new ScreenConfigurationWord(R.drawable.word_disabled_climbed, R.drawable.word_enabled_climbed, R.raw.ind_climbed).spokenFrom(0, 700),
				new ScreenConfigurationWord(R.drawable.word_gray_up, R.raw.ind_up).spokenFrom(700, 1100),
				new ScreenConfigurationWord(R.drawable.word_gray_a, R.raw.ind_a).spokenFrom(1100, 1800)));
		
		rows.add(new ScreenConfigurationRow(0.10f, R.raw.narrate_incy_3, 1906,
				new ScreenConfigurationWord(R.drawable.word_disabled_water, R.drawable.word_enabled_water, R.raw.ind_water).spokenFrom(0, 950),
				new ScreenConfigurationWord(R.drawable.word_disabled_spout, R.drawable.word_enabled_spout, R.raw.ind_spout).spokenFrom(950, 1900)));
		
		// The last window here ends at 2507, exactly the row's total, whereas row 1 leaves a small
		// gap at the end.
		rows.add(new ScreenConfigurationRow(0.05f, R.raw.narrate_incy_4, 2507,
				new ScreenConfigurationWord(R.drawable.word_disabled_down, R.drawable.word_enabled_down, R.raw.ind_down).spokenFrom(0, 750),
				new ScreenConfigurationWord(R.drawable.word_gray_came, R.raw.ind_came).spokenFrom(750, 1250),
				new ScreenConfigurationWord(R.drawable.word_gray_the, R.raw.ind_the).spokenFrom(1250, 1562),
				new ScreenConfigurationWord(R.drawable.word_disabled_rain, R.drawable.word_enabled_rain, R.raw.ind_rain).spokenFrom(1562, 2507)));
		
		// "incy" reuses the same drawable and sound as in row 1, so one resource can back the same
		// word in several rows. The five windows split 3500 without gaps.
		rows.add(new ScreenConfigurationRow(0.0f, R.raw.narrate_incy_5, 3500,
				new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(0, 583),
				new ScreenConfigurationWord(R.drawable.word_disabled_washed, R.drawable.word_enabled_washed, R.raw.ind_washed).spokenFrom(583, 1300),
				new ScreenConfigurationWord(R.drawable.word_disabled_poor, R.drawable.word_enabled_poor, R.raw.ind_poor).spokenFrom(1300, 1750),
				new ScreenConfigurationWord(R.drawable.word_gray_incy, R.raw.ind_incy).spokenFrom(1750, 2625),
				new ScreenConfigurationWord(R.drawable.word_gray_out, R.raw.ind_out).spokenFrom(2625, 3500)));
				
		// Add empty rows
		rows.add(new ScreenConfigurationRow());
		// With the five sentence rows, the list ends up with eight entries, and the last three are
		// built with the no-argument constructor.
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		
		return rows;
	}
	
	/**
	 * BOTTOM_LEFT is also what the Jack and Jill and Old Macdonald factories return.
	 */
	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		return RandomEnabledImagePosition.BOTTOM_LEFT;
	}

	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		// Arrays.asList returns a fixed-size list, so callers that try to add or remove entries
		// get an UnsupportedOperationException. Each entry passes a drawable, two integers, two
		// booleans, one or two movement-controller factories, and then one or more sound clips.
		// Only the sun sets the second boolean to true here.
		return Arrays.asList(
			new FreeStandingImageConfiguration(R.drawable.sub_sun, 1450, 50, false, true, new ZoomUpwardsMovementControllerFactory(2000, 300, 0.1f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_generic),
			new FreeStandingImageConfiguration(R.drawable.sub_cloud_4, 1400, 250, false, false, new ZoomToTheLeftMovementControllerFactory(0, 7000), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds),
			new FreeStandingImageConfiguration(R.drawable.sub_cloud_7, 1550, 350, false, false, new ZoomToTheLeftMovementControllerFactory(0, 4100), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds),
			new FreeStandingImageConfiguration(R.drawable.sub_butterfly_2, 100, 450, false, false, new ZoomToTheRightMovementControllerFactory(0, 4500, 200, 0.1f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_bee_1, R.raw.effect_bee_2),
			new FreeStandingImageConfiguration(R.drawable.sub_butterfly, 800, 500, false, false, new ZoomToTheLeftMovementControllerFactory(0, 3000, 200, 0.07f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_bee_1, R.raw.effect_bee_2),
			new FreeStandingImageConfiguration(R.drawable.sub_spider_big, 1350, 550, false, false, new ZoomToTheLeftMovementControllerFactory(0, 5000, 300, 0.15f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_spring_boing)
		);
	}
	
	/**
	 * The play and stop cloud drawables are passed as a pair, followed by two integers.
	 */
	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1700, 150);
	}
	
	/**
	 * The narrate cloud comes as a pair: first the image without an icon, then the one with it.
	 */
	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1550, 50);
	}
	
	@Override
	public int getBackgroundResource() {
		return R.drawable.background_spider;
	}

	/**
	 * This is the faded counterpart of getBackgroundResource, and the two must stay a matching
	 * pair.
	 */
	@Override
	public int getBackgroundResourceFaded() {
		return R.drawable.background_spider_faded;
	}
	
	@Override
	public int getNurseryRhymeResource() {
		return R.raw.incy_wincy_spider;
	}
}
