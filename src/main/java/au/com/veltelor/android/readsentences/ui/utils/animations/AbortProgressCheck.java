/*
 * Polled by TimedProgressExecutor before it starts and after each sleep; returning true ends the
 * run.
 */
package au.com.veltelor.android.readsentences.ui.utils.animations;

public interface AbortProgressCheck {
    boolean abort();
}
