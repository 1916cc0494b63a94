/*
 * Wraps KeyModule's constant true as a Dagger Factory<Boolean>, where get() boxes the value from
 * provide(). The factory holds no state, so create() always returns the same shared instance.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import dagger.internal.Factory;

public final class DranoTroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DranoTroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DranoTroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom defers building INSTANCE until create() first touches this class, and JVM
   * class initialization makes that happen only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final DranoTroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DranoTroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
