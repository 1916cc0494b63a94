package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public interface DranoTroFragmentMembersInjector {
    /**
     * Fills the injected fields of the given DranoTroFragment instance.
     */
    void injectDranoTroFragment(DranoTroFragment fragment);
}
