package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.StartupNavigator;

/**
 * Activity-scoped bindings of the launcher: where LaunchActivity hands over (the splash checks).
 */
public class ActivityModule {

  public StartupNavigator provideStartupLauncher() {
    return LaunchActivity.SplashNavigator.INSTANCE;
  }
}
