package com.nortavo.neighborfavor.runner.feature;

/**
 * Injects the fields of a NavigationActivity; the activity component implements it.
 */
public interface NavigationActivityInjector {
  void injectNavigationActivity(NavigationActivity instance);
}
