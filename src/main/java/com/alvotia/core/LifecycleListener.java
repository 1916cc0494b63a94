/*
 * Callback contract with one notification each for foreground, background and idle.
 */
package com.alvotia.core;

public interface LifecycleListener {
    void onForeground();
    void onBackground();
    void onIdle();
}
