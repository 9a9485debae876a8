/*
 * Supplies the fixed layout data for one screen. getRows builds eight rows: four narrated rows,
 * each pairing a narration clip and its total duration with words whose spokenFrom ranges run back
 * to back from zero to that total, followed by four empty rows. The other overrides return
 * constant resource IDs, and each call builds new control-image and free-standing-image
 * configurations. The class holds no fields, so the methods can be called in any order and any
 * number of times.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomUpwardsMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationRideHorseFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

	@Override
	public List<ScreenConfigurationRow> getRows() {
		// A new ArrayList is built on every call, so the caller gets a list it can add to or
		// reorder without affecting later calls.
		final List<ScreenConfigurationRow> rows = new ArrayList<>();

		// Each word's spokenFrom range starts where the previous one ended, and the last range
		// ends at the row total: ride covers 0 to 842, a covers 842 to 1123 and horse covers 1123
		// to 2246, which matches 2246. The offset 0.2f is nonzero, so ScreenConfigurationRow keeps
		// it as given.
		rows.add(new ScreenConfigurationRow(0.2f, R.raw.narrate_ride_a_horse_1, 2246,
				new ScreenConfigurationWord(R.drawable.word_disabled_ride, R.drawable.word_enabled_ride, R.raw.ind_ride).spokenFrom(0,		842),
				new ScreenConfigurationWord(R.drawable.word_gray_a,         														R.raw.ind_a   ).spokenFrom(842,  	1123),
				new ScreenConfigurationWord(R.drawable.word_disabled_horse, R.drawable.word_enabled_horse, R.raw.ind_horse).spokenFrom(1123, 	2246)
		));
        // Gray words such as to use the constructor that takes one drawable and a sound. The other
        // words pass a disabled drawable and an enabled drawable before the sound.
        rows.add(new ScreenConfigurationRow(0.25f, R.raw.narrate_ride_a_horse_2, 2586,
                new ScreenConfigurationWord(R.drawable.word_gray_to,                                                         R.raw.ind_to  ).spokenFrom(0,       650),
                new ScreenConfigurationWord(R.drawable.word_disabled_banbury, R.drawable.word_enabled_banbury, R.raw.ind_banbury).spokenFrom(650,   	1850),
                new ScreenConfigurationWord(R.drawable.word_disabled_cross, R.drawable.word_enabled_cross, R.raw.ind_cross).spokenFrom(1850,  	2586)
        ));
        // Five words split the 2768 total into 0-461, 461-1000, 1000-1384, 1384-1845 and
        // 1845-2768.
        rows.add(new ScreenConfigurationRow(0.3f, R.raw.narrate_ride_a_horse_3, 2768,
                new ScreenConfigurationWord(R.drawable.word_gray_to, 																	R.raw.ind_to    ).spokenFrom(0,		461),
                new ScreenConfigurationWord(R.drawable.word_disabled_see,  R.drawable.word_enabled_see,  R.raw.ind_see	).spokenFrom(461, 		1000),
                new ScreenConfigurationWord(R.drawable.word_gray_a, 																	R.raw.ind_a  	).spokenFrom(1000, 		1384),
                new ScreenConfigurationWord(R.drawable.word_disabled_fine, R.drawable.word_enabled_fine, R.raw.ind_fine).spokenFrom(1384, 	    1845),
                new ScreenConfigurationWord(R.drawable.word_disabled_lady, R.drawable.word_enabled_lady, R.raw.ind_lady).spokenFrom(1845, 		2768)
        ));
        // The last narrated row reuses the horse drawables and the ind_horse sound from the first
        // row, with its own range of 2292 to 3056.
        rows.add(new ScreenConfigurationRow(0.2f, R.raw.narrate_ride_a_horse_4, 3056,
                new ScreenConfigurationWord(R.drawable.word_gray_upon, 																	R.raw.ind_upon	).spokenFrom(0, 	 	1146),
                new ScreenConfigurationWord(R.drawable.word_gray_a, 																		R.raw.ind_a 	).spokenFrom(1146, 	 	1528),
                new ScreenConfigurationWord(R.drawable.word_disabled_white, R.drawable.word_enabled_white,  R.raw.ind_white	).spokenFrom(1528, 		2292),
                new ScreenConfigurationWord(R.drawable.word_disabled_horse, R.drawable.word_enabled_horse,  R.raw.ind_horse	).spokenFrom(2292, 		3056)
        ));
		// The no-argument constructor gives an empty word list, narration resource -1 and offset
		// 0, so hasWords and hasNarration are both false for these four rows.
		rows.add(new ScreenConfigurationRow());	// Empty row
        rows.add(new ScreenConfigurationRow());	// Empty row
        rows.add(new ScreenConfigurationRow());	// Empty row
        rows.add(new ScreenConfigurationRow());	// Empty row

		return rows;
	}

	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		return RandomEnabledImagePosition.BOTTOM_RIGHT;
	}

	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		// A new configuration is returned on each call; the play and stop cloud drawables are the
		// same on all three screens, and only the two numbers change.
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 150, 125);
	}

	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 25, 25);
	}

	@Override
	public int getNurseryRhymeResource() {
		return R.raw.ride_a_cock_horse_to_course;
	}

	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries. The sun
		// is the only entry whose second boolean is true. The horse entry is the only one that
		// uses the four-argument ZoomToTheLeft form and a wobble factory built with 5; the other
		// entries use the no-argument wobble factory.
		return Arrays.asList(
				new FreeStandingImageConfiguration(R.drawable.sub_sun, 1500, 11, false, true,
						new ZoomUpwardsMovementControllerFactory(3000, 260, 0.1f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_generic),
				new FreeStandingImageConfiguration(R.drawable.sub_cloud_2, 1800, 200, false, false,
						new ZoomToTheLeftMovementControllerFactory(0, 5400),  new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds),
				new FreeStandingImageConfiguration(R.drawable.sub_cloud_6, 1600, 125, false, false,
						new ZoomToTheLeftMovementControllerFactory(0, 8000),  new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds),
				new FreeStandingImageConfiguration(R.drawable.sub_insect_3, 50, 750, false, false,
						new ZoomUpwardsMovementControllerFactory(3500, 300, 0.15f), new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_bee_1,R.raw.effect_bee_2),
				new FreeStandingImageConfiguration(R.drawable.sub_man_on_horse_bigger, 700, 450, false, false,
						new ZoomToTheLeftMovementControllerFactory(10, 7000,300, 0.07f), new WobbleLeftAndRightMovementControllerFactory(5),
						R.raw.effect_horse, R.raw.effect_horse_2)
		);
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.background_ride_a_horse;
	}

	@Override
	public int getBackgroundResourceFaded() {
		// This faded drawable is the counterpart of the one returned by getBackgroundResource.
		return R.drawable.background_ride_a_horse_faded;
	}

}
