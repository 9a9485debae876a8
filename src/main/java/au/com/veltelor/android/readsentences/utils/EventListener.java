/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package au.com.veltelor.android.readsentences.utils;

public interface EventListener {
    void onEvent();
}
