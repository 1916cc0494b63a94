package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup;

/**
 * Sets LaunchActivity's own injected field; the BaseActivity fields go through BaseActivityInjector.
 */
public final class LaunchActivityMembersInjector {
  public static void injectMStartupLauncher(LaunchActivity instance, StartupNavigator startupLauncher) {
    instance.mStartupLauncher = startupLauncher;
  }
}
