/*
 * Holds two nested module classes for DranoTroViewModel. KeyModule returns a constant true, and
 * BindsModule declares an abstract binding of the view model under ViewModel.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import androidx.lifecycle.ViewModel;

public final class DranoTroViewModel_HiltModules {
  /**
   * Private, so this holder class is never instantiated.
   */
  private DranoTroViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Constant result; nothing is read or computed.
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds DranoTroViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(DranoTroViewModel vm);
  }
}
