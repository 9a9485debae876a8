/*
 * Stops timed progress as soon as the given FreeGameActivity reports through isStillRunning that
 * it is no longer running.
 */
package au.com.veltelor.android.readsentences.ui.utils.animations;

import au.com.veltelor.android.readsentences.ui.game.FreeGameActivity;

public class AbortDueToActivityPauseProgressCheck implements AbortProgressCheck {

    public AbortDueToActivityPauseProgressCheck(FreeGameActivity freeGameActivity) {
        this.freeGameActivity = freeGameActivity;
    }

    @Override
    public boolean abort() {
        return !freeGameActivity.isStillRunning();
    }

    private final FreeGameActivity freeGameActivity;
}
