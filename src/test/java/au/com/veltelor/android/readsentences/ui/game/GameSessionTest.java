/*
 * Checks the order in which GameSession hands out rhyme factories. With a chosen type, its factory
 * is current first, each of the other sixteen follows once, and then the chosen one comes back;
 * with no choice, one round still covers all seventeen. The tests run without Robolectric and pass
 * null as the first argument to initialize. GameSession is reached through a static instance, so
 * initialize must run before getInstance in each test.
 */
package au.com.veltelor.android.readsentences.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationFactory;
import au.com.veltelor.android.readsentences.ui.screens.ScreenFactoryType;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GameSessionTest {

    @Test
    public void chosenRhymeComesFirstThenEveryOtherOnceThenAround() {
        GameSession.initialize(null, ScreenFactoryType.TEAPOT);
        GameSession session = GameSession.getInstance();
        assertSame(ScreenFactoryType.TEAPOT.getFactory(), session.getCurrent());

        Set<ScreenConfigurationFactory> others = new HashSet<>();
        // values().length minus one moves, 16 for the 17 types, cover the rest of one round.
        for (int next = 1; next < ScreenFactoryType.values().length; next++) {
            others.add(session.moveToNext());
        }
        // A set of 16 that excludes the chosen factory means no factory repeated within the round.
        assertEquals(16, others.size());
        assertFalse(others.contains(ScreenFactoryType.TEAPOT.getFactory()));
        // The seventeenth move wraps back to the chosen factory.
        assertSame(ScreenFactoryType.TEAPOT.getFactory(), session.moveToNext());
    }

    @Test
    public void withoutAChoiceEveryRhymeIsInTheRound() {
        GameSession.initialize(null, null);
        GameSession session = GameSession.getInstance();
        ScreenConfigurationFactory first = session.getCurrent();
        Set<ScreenConfigurationFactory> round = new HashSet<>();
        round.add(first);
        for (int next = 1; next < ScreenFactoryType.values().length; next++) {
            round.add(session.moveToNext());
        }
        // All 17 factories are distinct within one round, and the next move returns to whichever
        // factory came first.
        assertEquals(17, round.size());
        assertSame(first, session.moveToNext());
    }
}
