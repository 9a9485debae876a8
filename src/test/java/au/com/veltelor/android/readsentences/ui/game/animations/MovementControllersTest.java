/*
 * Runs the wobble and zoom movement controllers against the real clock using Thread.sleep,
 * checking positions part-way through and at the end. startAnimating returns the length of the
 * movement in milliseconds, and getNextPosition then samples it as a PositionedAt carrying x, y,
 * alpha and whether the movement has finished. Margins are wide because the sleeps are real.
 */
package au.com.veltelor.android.readsentences.ui.game.animations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MovementControllersTest {

    private static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    private static void assertAt(PositionedAt position, boolean finished, int x, int y) {
        assertEquals(finished, position.isFinished());
        assertEquals(x, position.getX());
        assertEquals(y, position.getY());
    }

    @Test
    public void wobblesSwingAboutTheStartAndEndThereAfterASecond() throws InterruptedException {
        // Both wobbles start at 100,200 and report one second of movement.
        MovementController sideways = new WobbleLeftAndRightMovementController(100, 200, 90, 3);
        MovementController upAndDown = new WobbleUpAndDownMovementController(100, 200, 90);
        assertEquals(1000, sideways.startAnimating());
        assertEquals(1000, upAndDown.startAnimating());
        sleep(45);
        PositionedAt swing = sideways.getNextPosition();
        PositionedAt bob = upAndDown.getNextPosition();
        assertFalse(swing.isFinished());
        // After 45 ms each has moved only along its own axis, by at most 30 pixels.
        assertTrue(Math.abs(swing.getX() - 100) <= 30 && swing.getY() == 200);
        assertTrue(bob.getX() == 100 && Math.abs(bob.getY() - 200) <= 30);
        // A touch stops the running animation where it is.
        assertTrue(upAndDown.isAnimating());
        // A touch stops the running animation.
        upAndDown.adjustOnTouchedPosition(100, 230);
        assertFalse(upAndDown.isAnimating());

        // A second later both report finished at their start point, and the up-and-down one
        // returns to 100,200 even though it was touched at 100,230.
        sleep(1000);
        assertAt(sideways.getNextPosition(), true, 100, 200);
        assertAt(upAndDown.getNextPosition(), true, 100, 200);
    }

    @Test
    public void zoomsLeaveThenFadeBackInWhereTheyWereLastTouched() throws InterruptedException {
        MovementController right = new ZoomToTheRightMovementController(400, 300, 100, 50, 1000, 600, 0, 0, 0f);
        MovementController left = new ZoomToTheLeftMovementController(400, 300, 100, 50, 600, 0, 100, 0.5f);
        MovementController up = new ZoomUpwardsMovementController(400, 300, 100, 50, 600, 100, 0.5f);
        for (MovementController zoom : new MovementController[]{right, left, up}) {
            // A touch before starting sets the point each zoom comes back to, and each reports 600
            // ms.
            zoom.adjustOnTouchedPosition(420, 310);
            assertEquals(600, zoom.startAnimating());
        }
        sleep(300);
        // At 300 ms each is well away along its own direction: right past 720, left short of 220,
        // up above 210.
        assertTrue(right.getNextPosition().getX() > 420 + 300);
        assertTrue(left.getNextPosition().getX() < 420 - 200);
        assertTrue(up.getNextPosition().getY() < 310 - 100);

        // At 800 ms, beyond the reported 600, each is back at the touched point but still fading
        // in and not finished.
        sleep(500);
        for (MovementController zoom : new MovementController[]{right, left, up}) {
            PositionedAt fading = zoom.getNextPosition();
            assertAt(fading, false, 420, 310);
            assertTrue(fading.getAlphaFrom0To255() < 255);
        }

        // By 1.8 s every zoom has finished at the touched point, fully opaque.
        sleep(1000);
        for (MovementController zoom : new MovementController[]{right, left, up}) {
            PositionedAt end = zoom.getNextPosition();
            assertAt(end, true, 420, 310);
            assertEquals(255, end.getAlphaFrom0To255());
        }
    }
}
