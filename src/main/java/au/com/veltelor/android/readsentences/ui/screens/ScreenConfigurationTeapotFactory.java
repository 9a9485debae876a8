/*
 * Supplies the fixed layout data for the teapot screen. getRows builds four narrated rows, whose
 * spokenFrom ranges cover each row total exactly, followed by four empty rows. The other overrides
 * return the BOTTOM_LEFT position, control-image settings, the rhyme sound, the background
 * drawables and six free-standing images. The class keeps no state, and each call builds new
 * configuration objects.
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

public class ScreenConfigurationTeapotFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

    @Override
	public List<ScreenConfigurationRow> getRows() {
		final List<ScreenConfigurationRow> rows = new ArrayList<>();

		// Each narrated row here passes 0 as its offset, and the ScreenConfigurationRow
		// constructor turns that into 0.03f. The ranges for this row are 0-577, 577-1354,
		// 1354-1732, 1732-2605 and 2605-3474, ending at the 3474 total.
		rows.add(new ScreenConfigurationRow(0, R.raw.narrate_teapot_1, 3474,
				new ScreenConfigurationWord(R.drawable.word_gray_i,						  R.raw.ind_i      ).spokenFrom(0, 		577),
                new ScreenConfigurationWord(R.drawable.word_gray_am,                                                R.raw.ind_am     ).spokenFrom(577, 		1354),
                new ScreenConfigurationWord(R.drawable.word_gray_a,                                                 R.raw.ind_a      ).spokenFrom(1354, 	1732),
                new ScreenConfigurationWord(R.drawable.word_disabled_little, R.drawable.word_enabled_little, 	      R.raw.ind_little ).spokenFrom(1732, 	    2605),
                new ScreenConfigurationWord(R.drawable.word_disabled_teapot, R.drawable.word_enabled_teapot, 	      R.raw.ind_teapot ).spokenFrom(2605, 	    3474)
        ));
        // The words short, and and stout split the 2664 total into three equal ranges of 888.
        rows.add(new ScreenConfigurationRow(0, R.raw.narrate_teapot_2, 2664,
                new ScreenConfigurationWord(R.drawable.word_disabled_short, R.drawable.word_enabled_short,  	     R.raw.ind_short  ).spokenFrom(0, 		888),
                new ScreenConfigurationWord(R.drawable.word_gray_and, 						                         R.raw.ind_and    ).spokenFrom(888, 		1776),
                new ScreenConfigurationWord(R.drawable.word_disabled_stout, R.drawable.word_enabled_stout, 	      R.raw.ind_stout  ).spokenFrom(1776, 	    2664)
        ));
        // Rows three and four share their first three words and ranges (0-900, 900-1200 and
        // 1200-1800). Only the last word and the total differ: 2690 for handle and 2768 for spout.
        rows.add(new ScreenConfigurationRow(0, R.raw.narrate_teapot_3, 2690,
                new ScreenConfigurationWord(R.drawable.word_disabled_here_capitalized, R.drawable.word_enabled_here_capitalized, R.raw.ind_here).spokenFrom(0, 		900),
                new ScreenConfigurationWord(R.drawable.word_gray_is, 						  														R.raw.ind_is    ).spokenFrom(900, 	1200),
                new ScreenConfigurationWord(R.drawable.word_gray_my,						  														R.raw.ind_my    ).spokenFrom(1200, 	1800),
                new ScreenConfigurationWord(R.drawable.word_disabled_handle, R.drawable.word_enabled_handle, 	 	R.raw.ind_handle  ).spokenFrom(1800, 	2690)
        ));
        rows.add(new ScreenConfigurationRow(0, R.raw.narrate_teapot_4, 2768,
                new ScreenConfigurationWord(R.drawable.word_disabled_here_capitalized, R.drawable.word_enabled_here_capitalized,  R.raw.ind_here  ).spokenFrom(0, 		900),
                new ScreenConfigurationWord(R.drawable.word_gray_is, 						  														 R.raw.ind_is   ).spokenFrom(900, 	1200),
                new ScreenConfigurationWord(R.drawable.word_gray_my,						  														 R.raw.ind_my   ).spokenFrom(1200, 	1800),
                new ScreenConfigurationWord(R.drawable.word_disabled_spout, R.drawable.word_enabled_spout,		 R.raw.ind_spout  ).spokenFrom(1800, 	2768)
        ));
		// These four empty rows bring the list to eight, as on the other two screens. Their offset
		// stays 0 because the no-argument constructor skips the 0.03f substitution.
		rows.add(new ScreenConfigurationRow());	// Empty row
        rows.add(new ScreenConfigurationRow());	// Empty row
        rows.add(new ScreenConfigurationRow());	// Empty row
        rows.add(new ScreenConfigurationRow());	// Empty row

		return rows;
	}

	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		// This is the only one of the three screens that uses BOTTOM_LEFT.
		return RandomEnabledImagePosition.BOTTOM_LEFT;
	}

	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		// The play and stop drawables match the other screens; only the two numbers are specific
		// to this screen.
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1700, 225);
	}
	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1550, 125);
	}

	@Override
	public int getNurseryRhymeResource() {
		return R.raw.im_a_little_teapot;
	}

	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		// The sun, teabag and mug use the constructor that takes only a wobble factory, and the
		// sun is the only entry with its second boolean true. The teapot is the only entry that
		// uses the four-argument ZoomToTheLeft form, and it lists two cutlery sounds.
		return Arrays.asList(
			new FreeStandingImageConfiguration(R.drawable.sub_cloud_3, 25, 200, false, false,
							new ZoomToTheRightMovementControllerFactory(0, 7000),  new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_storm_clouds),
			new FreeStandingImageConfiguration(R.drawable.sub_cloud_5, 150, 250, false, false,
							new ZoomToTheRightMovementControllerFactory(0, 3400),  new WobbleLeftAndRightMovementControllerFactory(), R.raw.effect_storm_clouds),
			new FreeStandingImageConfiguration(R.drawable.sub_sun, 1500, 10, false, true,
						     new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_generic),
			new FreeStandingImageConfiguration(R.drawable.sub_teabag, 650, 450, false, false,
							new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_spring_boing),
			new FreeStandingImageConfiguration(R.drawable.sub_mug_coffee, 600, 750, false, false,
					        new WobbleUpAndDownMovementControllerFactory(), R.raw.effect_sipping_drink),
			new FreeStandingImageConfiguration(R.drawable.sub_teapot, 1100, 500, false, false,
							new ZoomToTheLeftMovementControllerFactory(0,5000,200,0.07f),  new WobbleLeftAndRightMovementControllerFactory(),
							  R.raw.effect_cutlery_1, R.raw.effect_cutlery_2)
		);
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.background_teapot;

	}

	@Override
	public int getBackgroundResourceFaded() {
		// This is the faded counterpart of the drawable that getBackgroundResource returns.
		return R.drawable.background_teapot_faded;
	}
}
