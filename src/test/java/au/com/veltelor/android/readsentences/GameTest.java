/*
 * Drives the game activity for Jack and Jill through touch events on its play area view. That
 * view's surface view is shadowed, so the test creates the surface itself and counts the frames
 * posted to it. The app's drawing and sound threads run on real time, so checks wait with
 * Host.waitFor, and private state such as rows, pieces, players and threads is read by field name
 * through Host.field. setUp fixes the session's rhyme before any activity is built; tests that
 * touch or draw call play(), while open() alone serves the banner checks.
 */
package au.com.veltelor.android.readsentences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.com.veltelor.android.readsentences.preferences.LicenseRegistry;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;
import au.com.veltelor.android.readsentences.sounds.SoundPoolCache;
import au.com.veltelor.android.readsentences.ui.game.DisabledImage;
import au.com.veltelor.android.readsentences.ui.game.EnabledImage;
import au.com.veltelor.android.readsentences.ui.game.FreeGameActivity;
import au.com.veltelor.android.readsentences.ui.game.FreeStandingImage;
import au.com.veltelor.android.readsentences.ui.game.GameSession;
import au.com.veltelor.android.readsentences.ui.game.NarrateImage;
import au.com.veltelor.android.readsentences.ui.game.NurseryRhymeImage;
import au.com.veltelor.android.readsentences.ui.game.PlayAreaWordRow;
import au.com.veltelor.android.readsentences.ui.game.PlayAreaWordRows;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementController;
import au.com.veltelor.android.readsentences.ui.game.animations.ZoomToTheLeftMovementController;
import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationFactory;
import au.com.veltelor.android.readsentences.ui.screens.ScreenFactoryType;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Jack and Jill at 1024 x 716 play area pixels: its seven word pieces in four rows, its free
 * images (sun, boy, girl, bucket, cloud) and the narrate and rhyme buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land", shadows = Host.DrawingSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    /**
     * pieces() waits until the list reaches this size.
     */
    private static final int PIECES = 7;

    private ActivityController<FreeGameActivity> controller;
    private FreeGameActivity game;
    private View area;
    private Host.DrawingSurfaceView.Surface surface;
    private SoundPool sounds;
    /**
     * Cleared by a test that pauses the game itself, so tearDown does not pause it a second time.
     */
    private boolean resumed;

    @Before
    public void setUp() {
        Host.start();
        // Kept so plays() can count, through its shadow, how often each sound resource has played.
        sounds = SoundPoolCache.INSTANCE.initialize();
        // Set before the activity is built, because the first test expects the game to use this
        // session's current factory.
        GameSession.initialize(RuntimeEnvironment.getApplication(), ScreenFactoryType.JACK_AND_JILL);
    }

    @After
    public void tearDown() {
        if (resumed) {
            controller.pause();
        }
    }

    private void open() {
        controller = Robolectric.buildActivity(FreeGameActivity.class).setup();
        resumed = true;
        game = controller.get();
        Host.pass(100);
        // The first child of the play area container is the view that receives every touch and
        // whose fields the tests read.
        area = ((ViewGroup) game.findViewById(R.id.game_play_area)).getChildAt(0);
    }

    /**
     * Opens the game and creates its surface, as Android does once the play area is laid out, and
     * waits until every picture is loaded.
     */
    private void play() {
        open();
        // Through the shadow, the test reaches the surface and, later, its count of posted frames.
        surface = Shadow.<Host.DrawingSurfaceView>extract(area).getSurface();
        surface.create();
        // play() returns only after a current row exists and all seven pieces are listed.
        Host.waitFor("the first row", () -> Host.<PlayAreaWordRows>field(area, "playAreaWordRows").getCurrent() != null);
        pieces();
    }

    private List<EnabledImage> pieces() {
        // The wait rereads the size of this same list until the app has added all seven pieces.
        List<EnabledImage> pieces = Host.field(area, "enabledImages");
        Host.waitFor("every piece", () -> pieces.size() == PIECES);
        return pieces;
    }

    /** Places a row's pieces, the topmost first, as pieces may overlap where they wait. */
    private void placeRow(int row) {
        PlayAreaWordRows rows = Host.field(area, "playAreaWordRows");
        // Copied so that reversing leaves the row's own list in order. Each piece must reach its
        // slot, or the test fails at once.
        List<EnabledImage> pieces = new ArrayList<>(Host.<List<PlayAreaWordRow>>field(rows, "playAreaWordRows").get(row).getEnabledImages());
        Collections.reverse(pieces);
        for (EnabledImage piece : pieces) {
            drag(piece);
            assertTrue(piece.isReachedDestination());
        }
    }

    private void drag(EnabledImage piece) {
        // Down on the piece's own x and y, then move and lift at the middle of its matching word
        // slot, so a single move carries it all the way.
        Host.touch(area, MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
        Host.touch(area, MotionEvent.ACTION_MOVE, piece.getDisabledImage().getMiddleX(), piece.getDisabledImage().getMiddleY());
        Host.touch(area, MotionEvent.ACTION_UP, piece.getDisabledImage().getMiddleX(), piece.getDisabledImage().getMiddleY());
    }

    private void press(int x, int y) {
        // Down and up at one point, with no move between.
        Host.touch(area, MotionEvent.ACTION_DOWN, x, y);
        Host.touch(area, MotionEvent.ACTION_UP, x, y);
    }

    private int plays(int sound) {
        while (true) {
            // Retries until the count can be read while no sound is being added. The result is how
            // many times that resource has played so far.
            try {
                return shadowOf(sounds).getResourcePlaybacks(sound).size();
            } catch (ConcurrentModificationException playedMeanwhile) {
                // the app's threads play sounds while they are counted
            }
        }
    }

    private boolean underlined(DisabledImage word) {
        // Read by field name, so renaming the field in the word image breaks these helpers.
        return Host.<Boolean>field(word, "underlined");
    }

    private boolean bigger(DisabledImage word) {
        return Host.<Boolean>field(word, "bigger");
    }

    /** The first row's plain word "and", which has a sound and no piece. */
    private DisabledImage and() {
        PlayAreaWordRows rows = Host.field(area, "playAreaWordRows");
        // Row 0, second word. Waiting until it is visible keeps touches from landing before the
        // row shows.
        DisabledImage and = Host.<List<PlayAreaWordRow>>field(rows, "playAreaWordRows").get(0).getDisabledImages().get(1);
        Host.waitFor("the first row shown", () -> Host.<Boolean>field(and, "visible"));
        return and;
    }

    private boolean rhymePlaying() {
        MediaPlayer player = Host.field(game, "mediaPlayer");
        // False when the activity holds no player, as after the rhyme stops or the game pauses.
        return player != null && player.isPlaying();
    }

    private FreeStandingImage boy() {
        List<FreeStandingImage> images = Host.field(area, "freeStandingImages");
        // Index 1 follows the order sun, boy, girl, bucket, cloud.
        return images.get(1);
    }

    @Test
    public void gameScreenShowsThePlayAreaDrawnByItsThreadAndABanner() {
        play();
        assertSame(GameSession.getInstance().getCurrent(), Host.field(game, "screenConfigurationFactory"));
        // More than five new frames after this count show that the game thread is drawing.
        int frames = surface.getFramesPosted();
        Host.waitFor("frames", () -> surface.getFramesPosted() > frames + 5);

        assertEquals(View.VISIBLE, game.findViewById(R.id.global_admob_container).getVisibility());
        assertTrue(((LinearLayout) game.findViewById(R.id.global_admob)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, game.findViewById(R.id.global_admob_seperator).getVisibility());
    }

    @Test
    public void purchaserGetsNoBanner() {
        // Marked before open(), so the banner container is gone and no ad view is added.
        new LicenseRegistry(RuntimeEnvironment.getApplication()).markAsPurchased();
        open();
        assertEquals(View.GONE, game.findViewById(R.id.global_admob_container).getVisibility());
        assertEquals(0, ((LinearLayout) game.findViewById(R.id.global_admob)).getChildCount());
    }

    @Test
    public void firstRowIsNarratedAndPlacingItsPiecesShowsTheNext() {
        play();
        List<EnabledImage> pieces = pieces();
        Host.waitFor("the first row narrated", () -> plays(R.raw.narrate_jacknjill_line1) == 1);
        // The underline follows the narrated word; the test checks it on the first piece's slot.
        Host.waitFor("a spoken word highlighted", () -> underlined(pieces.get(0).getDisabledImage()));

        // Row 0 holds pieces 0 and 1. Placing one gives the click and a 50 ms vibration but shows
        // no new row. Placing the other completes the row, so two rows show, the bell rings and
        // line two is narrated.
        drag(pieces.get(1));
        assertTrue(pieces.get(1).isReachedDestination());
        Host.waitFor("the click", () -> plays(R.raw.click) == 1);
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertEquals(1, Host.<PlayAreaWordRows>field(area, "playAreaWordRows").getShown().size());

        drag(pieces.get(0));
        assertTrue(pieces.get(0).isReachedDestination());
        assertEquals(2, Host.<PlayAreaWordRows>field(area, "playAreaWordRows").getShown().size());
        Host.waitFor("the bell", () -> plays(R.raw.small_bell) == 1);
        Host.waitFor("the second row narrated", () -> plays(R.raw.narrate_jacknjill_line2) == 1);
    }

    @Test
    public void placingTheLastPieceFinishesTheRhyme() {
        play();
        // Four rows, seven pieces in all, end the rhyme. The finished panel and bar show, the
        // rhyme plays, the background reaches full alpha (255) and the free images start
        // animating.
        for (int row = 0; row < 4; row++) {
            placeRow(row);
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.game_finished_play_area).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.game_finished_play_area_bottom_bar).getVisibility());
        Host.waitFor("the rhyme", this::rhymePlaying);
        Host.waitFor("the clear background", () -> Host.<Integer>field(area, "backgroundImageAlpha") == 255);
        assertTrue(Host.<NurseryRhymeImage>field(area, "nurseryRhymeImage").isPlaying());
        assertTrue(Host.field(area, "animateRandomFreeImageThread") != null);

        ScreenConfigurationFactory rhyme = GameSession.getInstance().getCurrent();
        // Repeat restarts with the same factory and finishes this activity; next restarts with a
        // different one.
        game.findViewById(R.id.game_finished_repeat_button).performClick();
        assertEquals(FreeGameActivity.class.getName(), Host.started(game).getComponent().getClassName());
        assertSame(rhyme, GameSession.getInstance().getCurrent());
        assertTrue(game.isFinishing());

        game.findViewById(R.id.game_finished_next_button).performClick();
        assertEquals(FreeGameActivity.class.getName(), Host.started(game).getComponent().getClassName());
        assertFalse(rhyme == GameSession.getInstance().getCurrent());

        // Cleared so that the check after back proves back itself finishes the activity, while
        // starting nothing.
        shadowOf(game).resetIsFinishing();
        game.findViewById(R.id.game_finished_back_button).performClick();
        assertNull(Host.started(game));
        assertTrue(game.isFinishing());
    }

    @Test
    public void pressingAWordPlaysItsSoundAndGrowsItUntilTheFingerLifts() {
        play();
        DisabledImage and = and();
        // Holding the word plays its sound once and grows it. Lifting shrinks it, and 200 ms later
        // the sound has still played only once.
        Host.touch(area, MotionEvent.ACTION_DOWN, and.getMiddleX(), and.getMiddleY());
        Host.waitFor("the word's sound", () -> plays(R.raw.ind_and) == 1);
        Host.pass(100);
        assertTrue(bigger(and));

        Host.touch(area, MotionEvent.ACTION_UP, and.getMiddleX(), and.getMiddleY());
        assertFalse(bigger(and));
        Host.pass(200);
        assertEquals(1, plays(R.raw.ind_and));
    }

    @Test
    public void onTheFinishedScreenWordsAnswerPressesOnlyWhileTheyFade() {
        PreferencesRegistry preferences = new PreferencesRegistry(RuntimeEnvironment.getApplication());
        // With hide words on, the rows are placed and "and" is pressed. Pressing again after the
        // setting is turned off must leave exactly one playback in all, and still one 300 ms
        // later.
        preferences.setHideWords(true);
        play();
        for (int row = 0; row < 4; row++) {
            placeRow(row);
        }
        DisabledImage and = and();
        press(and.getMiddleX(), and.getMiddleY());

        preferences.setHideWords(false);
        press(and.getMiddleX(), and.getMiddleY());
        Host.waitFor("the word's sound", () -> plays(R.raw.ind_and) == 1);
        Host.pass(300);
        assertEquals(1, plays(R.raw.ind_and));
    }

    @Test
    public void pressingAFreeImagePlaysOneOfItsSoundsAndReleasingZoomsItAway() {
        play();
        FreeStandingImage boy = boy();
        int x = boy.getX();
        int y = boy.getY();
        Host.touch(area, MotionEvent.ACTION_DOWN, x, y);
        // One of the boy's three sounds plays, once in total.
        Host.waitFor("a sound of the boy's", () -> plays(R.raw.sub_jack) + plays(R.raw.effect_water_bucket_1) + plays(R.raw.effect_water_bucket_2) == 1);
        // While movable, the boy follows the finger exactly: 40 px left and 30 px down here.
        Host.touch(area, MotionEvent.ACTION_MOVE, x - 40, y + 30);
        assertEquals(x - 40, boy.getX());
        assertEquals(y + 30, boy.getY());

        Host.touch(area, MotionEvent.ACTION_UP, x - 40, y + 30);
        // Release gives it a zoom-left controller, and it ends up more than 200 px left of where
        // it started.
        assertTrue(Host.field(boy, "movementController") instanceof ZoomToTheLeftMovementController);
        Host.waitFor("the boy moving off", () -> boy.getX() < x - 200);
    }

    @Test
    public void aFreeImageThatCannotMoveWobblesInPlace() {
        // With moving off, the same drag leaves the boy in place and release gives a wobble, which
        // ends back at the starting x.
        new PreferencesRegistry(RuntimeEnvironment.getApplication()).setObjectsMovable(false);
        play();
        FreeStandingImage boy = boy();
        int x = boy.getX();
        int y = boy.getY();
        Host.touch(area, MotionEvent.ACTION_DOWN, x, y);
        Host.touch(area, MotionEvent.ACTION_MOVE, x - 40, y + 30);
        assertEquals(x, boy.getX());
        assertEquals(y, boy.getY());

        Host.touch(area, MotionEvent.ACTION_UP, x - 40, y + 30);
        assertTrue(Host.field(boy, "movementController") instanceof WobbleLeftAndRightMovementController);
        Host.waitFor("the wobble to end", () -> !boy.isMovementControlled());
        assertEquals(x, boy.getX());
    }

    @Test
    public void narrateButtonNarratesTheShownRowsAgainInOrder() {
        play();
        placeRow(0);
        NarrateImage narrate = Host.field(area, "narrateImage");
        // Placing row 0 shows row 1 and narrates line two. Waiting for narration to stop means the
        // later counts start from one play each.
        Host.waitFor("the second row narrated", () -> plays(R.raw.narrate_jacknjill_line2) == 1 && !narrate.isPlaying());

        // The first press starts narration, and a second press during it adds no extra run. Line
        // one replays before line two, and both end at exactly two plays.
        press(narrate.getX(), narrate.getY());
        Host.waitFor("narrating", narrate::isPlaying);
        press(narrate.getX(), narrate.getY());
        Host.waitFor("the first row again", () -> plays(R.raw.narrate_jacknjill_line1) == 2);
        assertEquals(1, plays(R.raw.narrate_jacknjill_line2));
        Host.waitFor("the second row again", () -> plays(R.raw.narrate_jacknjill_line2) == 2);
        Host.waitFor("the narration to end", () -> !narrate.isPlaying());
        Host.pass(500);
        assertEquals(Arrays.asList(2, 2), Arrays.asList(plays(R.raw.narrate_jacknjill_line1), plays(R.raw.narrate_jacknjill_line2)));
    }

    @Test
    public void rhymeButtonTogglesTheRhymeAndTheFreeImagesUntilTheRhymeEnds() {
        play();
        NurseryRhymeImage rhyme = Host.field(area, "nurseryRhymeImage");
        // Each press toggles the rhyme. The first starts the rhyme and the free image animation
        // thread, the second stops both and drops the player, and the third starts it again, which
        // then ends by itself once Host.SOUND_MILLIS has passed.
        press(rhyme.getX(), rhyme.getY());
        Host.waitFor("the rhyme", () -> rhyme.isPlaying() && rhymePlaying());
        assertTrue(Host.field(area, "animateRandomFreeImageThread") != null);

        press(rhyme.getX(), rhyme.getY());
        Host.waitFor("the rhyme stopped", () -> !rhyme.isPlaying() && Host.field(game, "mediaPlayer") == null);
        assertNull(Host.field(area, "animateRandomFreeImageThread"));

        press(rhyme.getX(), rhyme.getY());
        Host.waitFor("the rhyme again", () -> rhyme.isPlaying() && rhymePlaying());
        Host.pass(Host.SOUND_MILLIS);
        Host.waitFor("the rhyme's end", () -> !rhyme.isPlaying());
    }

    @Test
    public void pausingStopsTheGameThreadAndTheRhyme() {
        play();
        NurseryRhymeImage rhyme = Host.field(area, "nurseryRhymeImage");
        press(rhyme.getX(), rhyme.getY());
        Host.waitFor("the rhyme", this::rhymePlaying);
        MediaPlayer player = Host.field(game, "mediaPlayer");

        // Pausing ends the game thread and releases the player to its END state. 200 ms later, no
        // new frame has been posted.
        controller.pause();
        resumed = false;
        assertFalse(game.isStillRunning());
        assertNull(Host.field(area, "gameThread"));
        assertNull(Host.field(game, "mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        int frames = surface.getFramesPosted();
        Host.pass(200);
        assertEquals(frames, surface.getFramesPosted());
    }
}
