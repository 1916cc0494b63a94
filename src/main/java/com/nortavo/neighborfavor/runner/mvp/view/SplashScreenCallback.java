/*
 * Declares one callback that passes a SplashScreenActivity to its implementer.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface SplashScreenCallback {
    void onSplashScreen(SplashScreenActivity splashScreenActivity);
}
