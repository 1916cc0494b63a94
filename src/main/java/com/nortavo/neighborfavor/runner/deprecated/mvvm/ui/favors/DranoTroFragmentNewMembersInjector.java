package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public interface DranoTroFragmentNewMembersInjector {
    /**
     * Fills the injected fields of the given DranoTroFragmentNew instance.
     */
    void injectDranoTroFragmentNew(DranoTroFragmentNew fragment);
}
