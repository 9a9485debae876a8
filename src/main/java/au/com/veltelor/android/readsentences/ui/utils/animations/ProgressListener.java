/*
 * Called on TimedProgressExecutor's background thread: onStart first, then repeated percent calls,
 * then onComplete.
 */
package au.com.veltelor.android.readsentences.ui.utils.animations;

public interface ProgressListener {
    public void percent(float percent, long durationInMillis);
    public void onStart();
    public void onComplete();
}
