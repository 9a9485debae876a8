/*
 * Holds one process-wide touched flag in a static field; reads and writes both lock on the class,
 * so each sees the latest value.
 */
package au.com.veltelor.android.readsentences.ui.game;

/**
 * Singleton holding onto whether something is touched
 */
public class QuickTouchCache {

	private static boolean isSomethingTouched;

	public static synchronized boolean isSomethingTouched() {
		return isSomethingTouched;
	}

	public static synchronized void setSomethingTouched(boolean isSomethingTouched) {
		QuickTouchCache.isSomethingTouched = isSomethingTouched;
	}

}
