package com.nortavo.neighborfavor.runner.dagger.modules;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gives the main-thread dispatcher a fragment injects as its main dispatcher.
 */
public final class DispatcherModule_ProvideDispatcherFactory {
  public static CoroutineDispatcher proxyProvideDispatcher(DispatcherModule module) {
    return Preconditions.checkNotNullFromProvides(module.getTertiaryScope());
  }
}
