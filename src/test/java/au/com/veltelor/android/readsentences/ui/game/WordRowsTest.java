/*
 * Exercises the game's word rows and pieces using plain bitmaps. It covers row offsets,
 * punctuation words without sound, rows handed out in order, narration underlining each word
 * during its spoken window, and how a draggable piece is held inside its play area and snaps onto
 * its target. Targets (DisabledImage) and pieces (EnabledImage) are built directly from 60 by 20
 * and 66 by 22 bitmaps, and the coordinates asserted below follow from those sizes and the bounds
 * given in piece.
 */
package au.com.veltelor.android.readsentences.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.sounds.SoundPoolPlayer;
import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationRow;
import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationWord;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordRowsTest {

    private static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private static DisabledImage word(int sound) {
        // A target at 0,0 with the given sound id; that id alone decides hasSoundResource, as the
        // punctuation test checks.
        return new DisabledImage(bitmap(60, 20), bitmap(66, 22), 0, 0, 1, sound, true, false, 0xa2);
    }

    private static EnabledImage piece(DisabledImage word) {
        // A piece that starts at 50,250 inside a boundary of 0,0,300,400, tied to the given target
        // word.
        return new EnabledImage(bitmap(60, 20), bitmap(66, 22), 50, 250,
                new GameBoundry(0, 0, 300, 400), 50, word, false, 0xa2);
    }

    @Test
    public void spacerRowsAndOffsets() {
        ScreenConfigurationRow spacer = new ScreenConfigurationRow();
        // A row built with no arguments is a spacer, with neither words nor narration.
        assertFalse(spacer.hasWords());
        assertFalse(spacer.hasNarration());

        ScreenConfigurationWord jack = new ScreenConfigurationWord(R.drawable.word_disabled_jack, R.drawable.word_enabled_jack, R.raw.ind_jack);
        // An offset of 0 comes back as 0.03, while 0.2 is kept as given.
        assertEquals(0.03f, new ScreenConfigurationRow(0f, R.raw.narrate_jacknjill_line1, 2037, jack).getOffsetPercentage(), 0f);
        assertEquals(0.2f, new ScreenConfigurationRow(0.2f, R.raw.narrate_jacknjill_line1, 2037, jack).getOffsetPercentage(), 0f);
    }

    @Test
    public void punctuationHasNoSoundNoPieceAndNoSpeech() {
        ScreenConfigurationWord comma = new ScreenConfigurationWord(R.drawable.word_gray_comma);
        assertFalse(comma.isHasEnabledImage());
        assertFalse(comma.hasSpeech());
        // The id a sound-less word reports gives an image with no sound resource.
        assertFalse(word(comma.getSoundResource()).hasSoundResource());

        // A word with a sound and a spoken window still has no enabled image, so it is spoken but
        // never placed as a piece.
        ScreenConfigurationWord and = new ScreenConfigurationWord(R.drawable.word_gray_and, R.raw.ind_and).spokenFrom(700, 1200);
        assertFalse(and.isHasEnabledImage());
        assertTrue(and.hasSpeech());
        assertTrue(word(and.getSoundResource()).hasSoundResource());
    }

    @Test
    public void rowsComeOutInOrderAndCompleteWhenEveryPieceIsPlaced() throws InterruptedException {
        PlayAreaWordRows rows = new PlayAreaWordRows();
        PlayAreaWordRow first = new PlayAreaWordRow(R.raw.narrate_jacknjill_line1, 100);
        PlayAreaWordRow second = new PlayAreaWordRow(R.raw.narrate_jacknjill_line2, 100);
        EnabledImage piece = piece(word(R.raw.ind_jack));
        first.addEnabledImage(piece);
        rows.addRow(first);
        rows.addRow(second);

        // A row is complete only once each of its pieces has reached its destination, and the
        // second row, which has no pieces, is complete from the start.
        assertFalse(first.isComplete());
        piece.setReachedDestination(true);
        assertTrue(first.isComplete());
        assertTrue(second.isComplete());

        // Rows come out in the order they were added, then null, and getShown lists both in that
        // order.
        assertSame(first, rows.moveToNextRow());
        CountDownLatch shown = new CountDownLatch(1);
        // makeVisible runs its callback later, so the test awaits the latch at the end with a 5 s
        // limit.
        first.makeVisible(shown::countDown);
        assertSame(second, rows.moveToNextRow());
        second.makeVisible(() -> { });
        assertNull(rows.moveToNextRow());
        assertEquals(Arrays.asList(first, second), rows.getShown());
        assertTrue(shown.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void eachSpokenWordIsHighlightedInItsWindowAndNoneAfter() throws InterruptedException {
        // Windows of 0 to 300 ms and 300 to 600 ms within a 700 ms narration line; the comma has
        // no window.
        DisabledImage jack = word(R.raw.ind_jack).spokenFrom(0, 300);
        DisabledImage and = word(R.raw.ind_and).spokenFrom(300, 600);
        DisabledImage comma = word(-1);
        PlayAreaWordRow row = new PlayAreaWordRow(R.raw.narrate_jacknjill_line1, 700);
        for (DisabledImage word : Arrays.asList(jack, and, comma)) {
            row.addDisabledImage(word);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CountDownLatch done = new CountDownLatch(1);
        // onEvent starts the row's narration through the sound player, and the completion listener
        // releases the latch once it finishes.
        new ShowNextRowListener(new SoundPoolPlayer(activity), row, () -> false)
                .addOnCompleteListener(done::countDown).onEvent();

        boolean[] seen = new boolean[3];
        List<DisabledImage> words = Arrays.asList(jack, and, comma);
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 5 ms until completion or 5 s, recording whether each word's underline flag
        // was ever set, since the highlight can only be read by reflection.
        while (done.getCount() > 0 && System.currentTimeMillis() < deadline) {
            for (int i = 0; i < 3; i++) {
                seen[i] |= underlined(words.get(i));
            }
            Thread.sleep(5);
        }
        assertEquals(0, done.getCount());
        // Both spoken words were underlined at some point and the comma never was, and the loop
        // below checks that none stays underlined after the narration.
        assertTrue(seen[0] && seen[1]);
        assertFalse(seen[2]);
        for (DisabledImage word : words) {
            assertFalse(underlined(word));
        }
    }

    private static boolean underlined(DisabledImage word) {
        try {
            // Reads the private underlined field by name, so renaming that field breaks this test.
            java.lang.reflect.Field field = DisabledImage.class.getDeclaredField("underlined");
            field.setAccessible(true);
            return field.getBoolean(word);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPieceStaysInsideThePlayAreaAndSnapsOnlyWithinTolerance() {
        DisabledImage target = new DisabledImage(bitmap(60, 20), bitmap(66, 22), 200, 100, 1, R.raw.ind_jack, true, false, 0xa2);
        EnabledImage piece = piece(target);

        // A move past the bounds is ignored and the previous coordinate stays: setX(20) keeps the
        // starting 50 while 30 is accepted, and setY(295) keeps 250 while 290 is accepted.
        piece.setX(20);
        assertEquals(50, piece.getX());
        piece.setX(30);
        assertEquals(30, piece.getX());
        piece.setY(295);
        assertEquals(250, piece.getY());
        piece.setY(290);
        assertEquals(290, piece.getY());

        // On the target's middle row, 50 pixels to the left is outside the snapping tolerance and
        // 49 pixels is inside.
        piece.setX(target.getMiddleX() - 50);
        piece.setY(target.getMiddleY());
        assertFalse(piece.isOnDisabledImage());
        piece.setX(target.getMiddleX() - 49);
        assertTrue(piece.isOnDisabledImage());

        // Once placed, the piece ignores further setX calls and keeps its snapped position.
        piece.setReachedDestination(true);
        piece.setX(100);
        assertEquals(target.getMiddleX() - 49, piece.getX());
    }

    @Test
    public void onlyAVisiblePieceCanBePickedUpWithinItsBounds() {
        EnabledImage piece = piece(word(R.raw.ind_jack));
        // An invisible piece refuses a touch even at its own position.
        assertFalse(piece.handleActionDown(50, 250));
        piece.setVisible(true);
        // 81 is one past the accepted 80, which is 50 plus half the 60-pixel width, and 260 is 250
        // plus half the 20-pixel height, so both edges count as inside.
        assertFalse(piece.handleActionDown(81, 250));
        assertTrue(piece.handleActionDown(80, 260));
        assertTrue(piece.isTouched());
    }
}
