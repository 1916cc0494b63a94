package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.StartupNavigator;

import dagger.internal.Preconditions;

/**
 * Gives LaunchActivity its startup navigator from ActivityModule.
 */
public final class ActivityModule_ProvideStartupLauncherFactory {
  public static StartupNavigator provideStartupLauncher(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideStartupLauncher());
  }
}
