/*
 * Configures the classroom rhyme screen, where five sentence rows give each word a drawable, a
 * sound and a span within its line's narration clip. Some rows end with a punctuation word that
 * has neither sound nor span, and three argument-less rows follow. Nine free-standing images
 * combine up- or sideways-zoom and wobble movement factories with balloon, bee, laugh and voice
 * sounds. Control image positions, a background pair and the full rhyme audio finish the screen.
 * Every getter creates its objects afresh and shares no state, so the methods can be called in any
 * order.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomUpwardsMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen setup for the If You're Happy rhyme. Every sentence row here passes 0f as its first
 * argument.
 */
public class ScreenConfigurationIfYouAreHappyFactory extends AbstractScreenConfigurationFactory implements ScreenConfigurationFactory {

	@Override
	public List<ScreenConfigurationRow> getRows() {
		// This builds a new mutable list on each call, so callers are free to modify it.
		List<ScreenConfigurationRow> rows = new ArrayList<ScreenConfigurationRow>();
		
		// The spans 0-400, 400-900, 900-1300 and 1300-2100 are contiguous, and the last ends at
		// 2100, below the row's 2142; the row's int never falls below the final span end.
		rows.add(new ScreenConfigurationRow(
				0f, 
				R.raw.narrate_if_you_are_happy_line1, 
				2142,
				new ScreenConfigurationWord(			R.drawable.word_gray_if_capitalized,					R.raw.ind_if)		.spokenFrom(0, 400),
				new ScreenConfigurationWord(R.drawable.word_disabled_you,		R.drawable.word_enabled_you,	R.raw.ind_you)		.spokenFrom(400, 900),
				new ScreenConfigurationWord(			R.drawable.word_gray_are,								R.raw.ind_are)		.spokenFrom(900, 1300),
				new ScreenConfigurationWord(R.drawable.word_disabled_happy,		R.drawable.word_enabled_happy,	R.raw.ind_happy)	.spokenFrom(1300, 2100)
				)
		);
		
		// The you word uses the same drawables and sound as in the first row but with its own
		// span, 400-800, since spans belong to each word instance.
		rows.add(new ScreenConfigurationRow(
				0f, 
				R.raw.narrate_if_you_are_happy_line2, 
				1619,
				new ScreenConfigurationWord(			R.drawable.word_gray_and,								R.raw.ind_and)		.spokenFrom(0, 400),
				new ScreenConfigurationWord(R.drawable.word_disabled_you,		R.drawable.word_enabled_you,	R.raw.ind_you)		.spokenFrom(400, 800),
				new ScreenConfigurationWord(R.drawable.word_disabled_know,		R.drawable.word_enabled_know,	R.raw.ind_know)		.spokenFrom(800, 1100),
				new ScreenConfigurationWord(			R.drawable.word_gray_it,								R.raw.ind_it)		.spokenFrom(1100, 1600)
				)
		);

		// The final comma word takes only a gray drawable, with no sound and no spokenFrom call,
		// so the spoken spans end at 1600 against the row's 1645.
		rows.add(new ScreenConfigurationRow(
				0f, 
				R.raw.narrate_if_you_are_happy_line3, 
				1645,
				new ScreenConfigurationWord(R.drawable.word_disabled_clap,		R.drawable.word_enabled_clap,	R.raw.ind_clap)		.spokenFrom(0, 400),
				new ScreenConfigurationWord(			R.drawable.word_gray_your,								R.raw.ind_your)		.spokenFrom(400, 800),
				new ScreenConfigurationWord(R.drawable.word_disabled_hands,		R.drawable.word_enabled_hands,	R.raw.ind_hands)	.spokenFrom(800, 1600),
				new ScreenConfigurationWord(			R.drawable.word_gray_comma)
				)
		);

		// This row has the same shape as the clap row: three spoken words ending at 1600, then a
		// comma, under a row int of 1619.
		rows.add(new ScreenConfigurationRow(
				0f, 
				R.raw.narrate_if_you_are_happy_line4, 
				1619,
				new ScreenConfigurationWord(R.drawable.word_disabled_stamp,		R.drawable.word_enabled_stamp,	R.raw.ind_stamp)		.spokenFrom(0, 500),
				new ScreenConfigurationWord(			R.drawable.word_gray_your,								R.raw.ind_your)		.spokenFrom(500, 900),
				new ScreenConfigurationWord(R.drawable.word_disabled_feet,		R.drawable.word_enabled_feet,	R.raw.ind_feet)		.spokenFrom(900, 1600),
				new ScreenConfigurationWord(			R.drawable.word_gray_comma)
				)
		);

		// Four spoken spans end at 2200 under the row's 2272, and the exclamation word that
		// follows has no span.
		rows.add(new ScreenConfigurationRow(
				0f, 
				R.raw.narrate_if_you_are_happy_line5, 
				2272,
				new ScreenConfigurationWord(			R.drawable.word_gray_and,								R.raw.ind_and)		.spokenFrom(0, 550),
				new ScreenConfigurationWord(R.drawable.word_disabled_nod,		R.drawable.word_enabled_nod,	R.raw.ind_nod)		.spokenFrom(550, 1100),
				new ScreenConfigurationWord(			R.drawable.word_gray_your,								R.raw.ind_your)		.spokenFrom(1100, 1600),
				new ScreenConfigurationWord(R.drawable.word_disabled_head,		R.drawable.word_enabled_head,	R.raw.ind_head)		.spokenFrom(1600, 2200),
				new ScreenConfigurationWord(			R.drawable.word_gray_exclamation)
				)
		);
		
		// Three argument-less rows bring the list to eight entries.
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		rows.add(new ScreenConfigurationRow());
		
		// The list holds eight entries: five sentence rows and then three empty rows.
		return rows;
	}

	@Override
	public RandomEnabledImagePosition getRandomEnabledImagePosition() {
		return RandomEnabledImagePosition.BOTTOM_RIGHT;
	}

	@Override
	public List<FreeStandingImageConfiguration> getFreeStandingImages() {
		// Arrays.asList returns a fixed-size list, so add or remove on it throws
		// UnsupportedOperationException. The ant and the blue balloon have a single wobble
		// factory. The other balloons add a ZoomUpwards factory with three arguments, while the
		// children use left or right zooms with four. Three of the four children list a sub_ voice
		// clip ahead of two laugh effects.
		return Arrays.asList(
				new FreeStandingImageConfiguration(
						R.drawable.sub_ant, 
						1150,
						450,
						false, 
						false, 
						new WobbleUpAndDownMovementControllerFactory(), 
						R.raw.effect_bee_1, 
						R.raw.effect_bee_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_balloon_blue, 
						100,
						100, 
						false, 
						false, 
						new WobbleUpAndDownMovementControllerFactory(), 
						R.raw.effect_balloon_1, 
						R.raw.effect_balloon_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_balloon_green,
						350,
						300,
						false,
						false,
						new ZoomUpwardsMovementControllerFactory(2000, 300, 0.2f),
						new WobbleUpAndDownMovementControllerFactory(),
						R.raw.effect_balloon_1,
						R.raw.effect_balloon_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_balloon_red,
						900,
						200,
						false,
						false,
						new ZoomUpwardsMovementControllerFactory(1500, 300, 0.2f),
						new WobbleUpAndDownMovementControllerFactory(),
						R.raw.effect_balloon_1,
						R.raw.effect_balloon_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_balloon_yellow,
						1450,
						300,
						false,
						false,
						new ZoomUpwardsMovementControllerFactory(2500, 150, 0.1f),
						new WobbleUpAndDownMovementControllerFactory(),
						R.raw.effect_balloon_1,
						R.raw.effect_balloon_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_happy_child_1,
						25,
						600,
						false,
						false,
						new ZoomToTheLeftMovementControllerFactory(0, 4000, 500, 0.4f),
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.sub_school_is_fun,
						R.raw.effect_child_laugh_1,
						R.raw.effect_child_laugh_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_happy_child_2,
						400,
						700,
						false,
						false,
						new ZoomToTheRightMovementControllerFactory(0, 4000, 500, 0.4f),
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.sub_jump_up_and_down,
						R.raw.effect_child_laugh_1,
						R.raw.effect_child_laugh_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_happy_child_3,
						700,
						500,
						false,
						false,
						new ZoomToTheLeftMovementControllerFactory(0, 3000, 250, 0.2f),
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.effect_child_laugh_1,
						R.raw.effect_child_laugh_2
						),
				new FreeStandingImageConfiguration(
						R.drawable.sub_happy_child_4, 
						1000,
						650,
						false,
						false,
						new ZoomToTheRightMovementControllerFactory(0, 3000, 200, 0.2f),
						new WobbleLeftAndRightMovementControllerFactory(),
						R.raw.sub_spin_around,
						R.raw.effect_child_laugh_1,
						R.raw.effect_child_laugh_2
						)
				);
	}

	@Override
	public NurseryRhymeImageConfiguration getNurseryRhymeControlImage() {
		// The same play/stop drawables as the other screens are placed here with larger ints, 1550
		// and 150.
		return new NurseryRhymeImageConfiguration(R.drawable.play_cloud, R.drawable.stop_cloud, 1550, 150);
	}

	@Override
	public NarrateImageConfiguration getNarrationControlImage() {
		// The shared narrate drawables get the ints 1700 and 300 on this screen.
		return new NarrateImageConfiguration(R.drawable.narrate_cloud_no_icon, R.drawable.narrate_cloud, 1700, 300);
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.background_classroom;
	}
	
	@Override
	public int getBackgroundResourceFaded() {
		// This returns the faded partner of background_classroom, so replace the two drawables
		// together.
		return R.drawable.background_classroom_faded;
	}

	@Override
	public int getNurseryRhymeResource() {
		// This returns the full rhyme audio, which is separate from the five per-line narrate
		// clips used by getRows.
		return R.raw.if_you_are_happy;
	}

}
