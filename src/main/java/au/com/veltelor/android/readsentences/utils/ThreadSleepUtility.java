/*
 * Sleeps the current thread, printing and swallowing any interruption instead of propagating it.
 * The sleep can therefore end early, and the thread's interrupt status stays cleared.
 */
package au.com.veltelor.android.readsentences.utils;

public class ThreadSleepUtility {
    public static void sleepSafely(long timeout) {
        try {
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
