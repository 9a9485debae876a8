/*
 * Describes a second rhyme screen using the same building blocks: five timed sentence rows padded
 * with three empty rows, balloons, a clock, an elephant and a mouse as free-standing images, and
 * positions for two control images. The background pair and the whole-rhyme audio complete the
 * set. As in the other factories, each getter returns newly created objects and shares no state
 * with the others, so the methods have no required call order.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomUpwardsMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenConfigurationHickoryDickoryFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

	@Override
	public List<ScreenConfigurationRow> getRows() {
		// A fresh list is built per call, so edits by one caller never show up in another caller's
		// result.
		List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();
		
		// The three spans split 2272 almost evenly: 0-757 and 757-1514 are 757 wide and 1514-2272
		// is 758, ending exactly on the row's int.
		rows.add(new ScreenConfigurationRow(
				0.2f, 
				R.raw.narrate_hickory_1, 
				2272,
				new ScreenConfigurationWord(R.drawable.word_disabled_hickory, R.drawable.word_enabled_hickory, R.raw.ind_hickory)		.spokenFrom(0, 757),
				new ScreenConfigurationWord(			R.drawable.word_gray_dickory, 									R.raw.ind_dickory)		.spokenFrom(757, 1514),
				new ScreenConfigurationWord(R.drawable.word_disabled_dock, 		R.drawable.word_enabled_dock, 		R.raw.ind_dock)			.spokenFrom(1514, 2272)
				)
		);
		
		// Spans here are uneven (550, 677, 473 and 755 wide) but still contiguous, and the final
		// one ends at the row's 2455.
		rows.add(new ScreenConfigurationRow(
				0.24f, 
				R.raw.narrate_hickory_2, 
				2455,
				new ScreenConfigurationWord(			R.drawable.word_gray_the,									R.raw.ind_the)			.spokenFrom(0, 550),
				new ScreenConfigurationWord(R.drawable.word_disabled_mouse,		R.drawable.word_enabled_mouse,		R.raw.ind_mouse)			.spokenFrom(550, 1227),
				new ScreenConfigurationWord(R.drawable.word_disabled_ran,		R.drawable.word_enabled_ran,		R.raw.ind_ran)			.spokenFrom(1227, 1700),
				new ScreenConfigurationWord(			R.drawable.word_gray_up,										R.raw.ind_up)			.spokenFrom(1700, 2455)
				)
		);
		
		// The clock span ends at 1400 while the row's int is 1410, so the int may exceed the last
		// span end.
		rows.add(new ScreenConfigurationRow(
				0.3f, 
				R.raw.narrate_hickory_3, 
				1410,
				new ScreenConfigurationWord(			R.drawable.word_gray_the,									R.raw.ind_the)			.spokenFrom(0, 400),
				new ScreenConfigurationWord(R.drawable.word_disabled_clock,		R.drawable.word_enabled_clock,		R.raw.ind_clock)		.spokenFrom(400, 1400)
				)
		);
		
		// The reused clock drawables and ind_clock sound appear again with a new span, 550-1266,
		// because spans belong to each word instance and not to the drawable.
		rows.add(new ScreenConfigurationRow(
				0.3f, 
				R.raw.narrate_hickory_4, 
				2533,
				new ScreenConfigurationWord(			R.drawable.word_gray_the,									R.raw.ind_the)			.spokenFrom(0, 550),
				new ScreenConfigurationWord(R.drawable.word_disabled_clock,		R.drawable.word_enabled_clock,		R.raw.ind_clock)		.spokenFrom(550, 1266),
				new ScreenConfigurationWord(R.drawable.word_disabled_struck,	R.drawable.word_enabled_struck,		R.raw.ind_struck)		.spokenFrom(1266, 1750),
				new ScreenConfigurationWord(			R.drawable.word_gray_one,									R.raw.ind_one)			.spokenFrom(1750, 2533)
				)
		);
		
		// The mouse and ran words repeat the drawables and sounds from the second row but with
		// different spans, 500-1188 and 1188-1782.
		rows.add(new ScreenConfigurationRow(
				0.2f, 
				R.raw.narrate_hickory_5, 
				2377,
				new ScreenConfigurationWord(			R.drawable.word_gray_the,									R.raw.ind_the)			.spokenFrom(0, 500),
				new ScreenConfigurationWord(R.drawable.word_disabled_mouse,		R.drawable.word_enabled_mouse,		R.raw.ind_mouse)		.spokenFrom(500, 1188),
				new ScreenConfigurationWord(R.drawable.word_disabled_ran,		R.drawable.word_enabled_ran,		R.raw.ind_ran)			.spokenFrom(1188, 1782),
				new ScreenConfigurationWord(			R.drawable.word_gray_down,									R.raw.ind_down)			.spokenFrom(1782, 2377)
				)
		);
		
		// These three argument-less rows pad the list to eight entries, matching the other rhyme
		// factories.
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		
		return rows;
	}

	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		return RandomEnabledImagePosition.BOTTOM_RIGHT;
	}
	
	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		// The result is a fixed-size Arrays.asList list. The balloons combine an upward zoom,
		// whose factory takes three arguments, with a wobble. The clock and elephant each have
		// only a wobble factory given an int. The mouse lists three sounds, showing that the sound
		// list varies in length.
		return Arrays.asList(
				new FreeStandingImageConfiguration(
						R.drawable.sub_balloon_green,
						1500,
						300,
						false,
						false,
						new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.effect_balloon_1,
						R.raw.effect_balloon_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_balloon_yellow,
						1700,
						200,
						false,
						false,
						new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.effect_balloon_1,
						R.raw.effect_balloon_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_grandfather_clock_smaller_reverse,
						50,
						100,
						false,
						false,
						new WobbleLeftAndRightMovementControllerFactory(5),
						R.raw.effect_clock
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_elephant,
						400,
						300,
						false,
						false,
						new WobbleLeftAndRightMovementControllerFactory(7),
						R.raw.effect_elephant_1,
						R.raw.effect_elephant_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_mouse_1_reverse,
						1400,
						750,
						false,
						false,
						new ZoomToTheLeftMovementControllerFactory(0, 3000, 300, 0.12f),
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.effect_mice_1,
						R.raw.effect_metal,
						R.raw.effect_spring_boing
						)
				);
	}

	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		// This uses the same play/stop drawables as the other screens, placed with 170 and 125.
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 170, 125);
	}

	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		// This uses the same narrate drawables as the other screens, with both ints set to 25.
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 25, 25);
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.background_hickory;
	}
	
	@Override
	public int getBackgroundResourceFaded() {
		// This must stay paired with background_hickory above, so update both when the scene
		// changes.
		return R.drawable.background_hickory_faded;
	}

	@Override
	public int getNurseryRhymeResource() {
		// This returns the whole-rhyme audio, distinct from the narrate_hickory line clips used by
		// the rows.
		return R.raw.hickory_dickory_dock;
	}

}
