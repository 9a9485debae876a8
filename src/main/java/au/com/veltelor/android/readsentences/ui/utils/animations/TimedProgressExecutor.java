/*
 * Starts a background thread that sleeps in fixed steps and reports to a listener the elapsed
 * fraction of the total duration. It stops when the fraction reaches 1 or when the abort check
 * returns true. The listener's callbacks run on that new thread, not on the thread that called
 * execute.
 */
package au.com.veltelor.android.readsentences.ui.utils.animations;

import au.com.veltelor.android.readsentences.utils.ThreadSleepUtility;

/**
 * Convenience wrapper to trigger the progress listener at given intervals until the total time has
 * expired.
 */
public class TimedProgressExecutor {

    /**
     * Held as a float so the division at 255 gives a fraction instead of integer division.
     */
    private final float totalDurationInMillis;
    private final long intervals;
    private final AbortProgressCheck abortProgressCheck;

    public TimedProgressExecutor(
            final long totalDurationInMillis,
            final long intervals,
            final AbortProgressCheck abortProgressCheck) {
        this.totalDurationInMillis = totalDurationInMillis;
        this.intervals = intervals;
        this.abortProgressCheck = abortProgressCheck;
    }

    /**
     * Uses a check that never aborts, so the run always lasts the full duration.
     */
    public TimedProgressExecutor(
            final long totalDurationInMillis,
            final long intervals) {
        this(totalDurationInMillis, intervals, new AbortProgressCheck() {
            @Override
            public boolean abort() {
                return false;
            }
        });
    }

    public void execute(final ProgressListener progressListener) {
        new Thread() {
            @Override
            public void run() {
                // The finally block calls onComplete on every exit, including an abort before
                // onStart and an exception thrown by the listener.
                try {
                    if (abortProgressCheck.abort()) {
                        return;
                    }
                    long startTime = System.currentTimeMillis();
                    progressListener.onStart();
                    float percent = 0;
                    while (percent < 1f) {
                        // An interrupted sleep is swallowed, so a step may be shorter than
                        // intervals.
                        ThreadSleepUtility.sleepSafely(intervals);
                        if(abortProgressCheck.abort()) {
                            return;
                        }
                        long currentTime = System.currentTimeMillis();
                        long duration = currentTime - startTime;
                        // Example: with a total of 1000, a check after 250 ms gives 0.25. The last
                        // value can exceed 1 (1010 ms gives 1.01), and it is still passed to the
                        // listener before the loop ends.
                        percent = duration / totalDurationInMillis;
                        progressListener.percent(percent, duration);
                    }
                } finally { progressListener.onComplete(); }
            }
        }.start();
    }

}
