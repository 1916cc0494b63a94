package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

/**
 * Contract for filling the injected fields of the given DranoTroActivity instance.
 */
public interface DranoTroActivityMembersInjector {
    void injectDranoTroActivity(DranoTroActivity activity);
}
