package com.nortavo.neighborfavor.runner.dagger.modules;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gives the default (CPU-bound) dispatcher bound as "PrimaryScope".
 */
public final class DispatcherModule_GetPrimaryScopeFactory {
  public static CoroutineDispatcher getPrimaryScope(DispatcherModule module) {
    return Preconditions.checkNotNullFromProvides(module.getPrimaryScope());
  }
}
