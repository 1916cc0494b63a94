package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.res.Resources;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

/**
 * Gives the application's Resources, for screens that format strings outside a view.
 */
public final class ResourcesFactory {
  public static Resources provide(ApplicationContextModule module) {
    return Preconditions.checkNotNullFromProvides(
        ApplicationContextModule_ProvideContextFactory.provideContext(module).getResources());
  }
}
