package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup;

/**
 * Injects the fields of a LaunchActivity; the activity component implements it.
 */
public interface LaunchActivityInjector {
  void injectLaunchActivity(LaunchActivity instance);
}
