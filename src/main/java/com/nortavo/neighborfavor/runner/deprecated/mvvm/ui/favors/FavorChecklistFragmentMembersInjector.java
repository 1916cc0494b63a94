/*
 * Contract for filling the injected fields of a FavorChecklistFragment.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public interface FavorChecklistFragmentMembersInjector {
    void injectFavorChecklistFragment(FavorChecklistFragment fragment);
}
