/*
 * Supplies the fixed layout for one rhyme screen: five sentence rows whose words carry drawables,
 * per-word sounds and timed spans inside a narration clip, followed by three argument-less rows.
 * It also supplies free-standing images, each with movement controller factories and sound
 * effects, the positions of the play/stop and narrate control images, a background with its faded
 * partner, and the whole-rhyme audio. No method reads or writes a field, and each getter builds
 * new objects on every call, so callers may use them in any order and as often as they like.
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

public class ScreenConfigurationGrandOldDukeOfYorkFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

	@Override
	public List<ScreenConfigurationRow> getRows() {
		// A new ArrayList is built on every call, so a caller may add to or reorder the result
		// without affecting later calls.
		List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();
		
		// A row takes a leading float, the narration clip for the line, an int, and its words;
		// here the spans 0-550, 550-1306, 1306-1959 and 1959-2612 run back to back and the last
		// ends exactly at the row's 2612.
		rows.add(new ScreenConfigurationRow(
				0f, 
				R.raw.narrate_duke_1,  
				2612,
				new ScreenConfigurationWord(			R.drawable.word_gray_the_capitalized, 					R.raw.ind_the)		.spokenFrom(0, 550),
				new ScreenConfigurationWord(R.drawable.word_disabled_grand, 	R.drawable.word_enabled_grand, 		R.raw.ind_grand)	.spokenFrom(550, 1306),
				new ScreenConfigurationWord(			R.drawable.word_gray_old_capitalized, 					R.raw.ind_old)		.spokenFrom(1306, 1959),
				new ScreenConfigurationWord(R.drawable.word_disabled_duke, 		R.drawable.word_enabled_duke, 		R.raw.ind_duke)		.spokenFrom(1959, 2612)
				)
		);
		
		// The spans are evenly spaced here: four spans of 666 each give 4 × 666 = 2664, which
		// equals the row's int.
		rows.add(new ScreenConfigurationRow(
				0.2f, 
				R.raw.narrate_duke_2,  
				2664,
				new ScreenConfigurationWord(R.drawable.word_disabled_had, 		R.drawable.word_enabled_had, 		R.raw.ind_had)		.spokenFrom(0, 666),
				new ScreenConfigurationWord(R.drawable.word_disabled_ten, 		R.drawable.word_enabled_ten, 		R.raw.ind_ten)		.spokenFrom(666, 1332),
				new ScreenConfigurationWord(R.drawable.word_disabled_thousand, R.drawable.word_enabled_thousand, 	R.raw.ind_thousand)	.spokenFrom(1332, 1998),
				new ScreenConfigurationWord(R.drawable.word_gray_men, 										R.raw.ind_men)		.spokenFrom(1998, 2664)
				)
		);
		
		rows.add(new ScreenConfigurationRow(
				0.3f, 
				R.raw.narrate_duke_3,  
				2481,
				new ScreenConfigurationWord(			R.drawable.word_gray_they, 										R.raw.ind_they)		.spokenFrom(0, 550),
				new ScreenConfigurationWord(R.drawable.word_disabled_marched, 	R.drawable.word_enabled_marched, 	R.raw.ind_marched)	.spokenFrom(550, 1160),
				new ScreenConfigurationWord(			R.drawable.word_gray_to, 										R.raw.ind_to)		.spokenFrom(1160, 1500),
				new ScreenConfigurationWord(			R.drawable.word_gray_the, 										R.raw.ind_the)		.spokenFrom(1500, 1800),
				new ScreenConfigurationWord(R.drawable.word_disabled_top, 		R.drawable.word_enabled_top, 		R.raw.ind_top)		.spokenFrom(1800, 2481)
				)
		);
		
		// The last span ends at 1500, short of the row's 1541, so the row's int is at least the
		// final span end but need not equal it.
		rows.add(new ScreenConfigurationRow(
				0.3f, 
				R.raw.narrate_duke_4,  
				1541,
				new ScreenConfigurationWord(			R.drawable.word_gray_of, 										R.raw.ind_of)		.spokenFrom(0, 500),
				new ScreenConfigurationWord(			R.drawable.word_gray_a, 										R.raw.ind_a)		.spokenFrom(500, 900),
				new ScreenConfigurationWord(R.drawable.word_disabled_hill, 		R.drawable.word_enabled_hill, 		R.raw.ind_hill)		.spokenFrom(900, 1500)
				)
		);
		
		// The trailing exclamation word has only a gray drawable, with no sound and no spokenFrom
		// span; the three spoken spans still finish at the row's 2115.
		rows.add(new ScreenConfigurationRow(
				0.3f, 
				R.raw.narrate_duke_5,  
				2115,
				new ScreenConfigurationWord(			R.drawable.word_gray_then, 										R.raw.ind_then)		.spokenFrom(0, 800),
				new ScreenConfigurationWord(R.drawable.word_disabled_down, 		R.drawable.word_enabled_down, 		R.raw.ind_down)		.spokenFrom(800, 1300),
				new ScreenConfigurationWord(R.drawable.word_disabled_again, 	R.drawable.word_enabled_again, 		R.raw.ind_again)	.spokenFrom(1300, 2115),
				new ScreenConfigurationWord(			R.drawable.word_gray_exclamation)
				)
		);
		
		// Three argument-less rows follow the five sentences, bringing the list to eight entries,
		// the same count the other two rhyme factories return.
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		
		return rows;
	}

	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		return RandomEnabledImagePosition.BOTTOM_LEFT;
	}

	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		// Arrays.asList gives a fixed-size list, where set works but add or remove throws
		// UnsupportedOperationException. Each knight pairs a zoom factory with a wobble factory
		// and shares the metal and wood effects. The king has a single wobble factory built with 6
		// and one sound.
		return Arrays.asList(
				new FreeStandingImageConfiguration(
						R.drawable.sub_knight_1, 
						950,
						400, 
						false, 
						false, 
						new ZoomToTheRightMovementControllerFactory(0, 3000, 300, 0.2f), 
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.effect_metal,
						R.raw.effect_wood),
				new FreeStandingImageConfiguration(
						R.drawable.sub_knight_3, 
						600,
						700, 
						false, 
						false, 
						new ZoomToTheLeftMovementControllerFactory(0, 3000, 300, 0.2f), 
						new WobbleUpAndDownMovementControllerFactory(),
						R.raw.effect_metal,
						R.raw.effect_wood),
				new FreeStandingImageConfiguration(
						R.drawable.sub_knight_2, 
						1000,
						600, 
						false, 
						false, 
						new ZoomToTheLeftMovementControllerFactory(0, 3000, 300, 0.2f), 
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.effect_metal,
						R.raw.effect_wood),
				new FreeStandingImageConfiguration(
						R.drawable.sub_king, 
						1300,
						400, 
						false, 
						false, 
						new WobbleLeftAndRightMovementControllerFactory(6),
						R.raw.effect_santa)
				);
	}

	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		// Every rhyme factory uses the same play_cloud and stop_cloud drawables, and only the two
		// ints differ from screen to screen.
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 200, 225);
	}

	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		// The no-icon and icon narrate drawables are likewise shared by all three screens; here
		// the ints are 50 and 150.
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 50, 150);
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.background_castle;
	}
	
	@Override
	public int getBackgroundResourceFaded() {
		// This returns the castle_faded drawable paired with the castle background above, so
		// change the two together when swapping the scene.
		return R.drawable.background_castle_faded;
	}

	@Override
	public int getNurseryRhymeResource() {
		// This is the full-rhyme audio, separate from the per-line narrate_duke clips referenced
		// in getRows.
		return R.raw.grand_old_duke;
	}

}
