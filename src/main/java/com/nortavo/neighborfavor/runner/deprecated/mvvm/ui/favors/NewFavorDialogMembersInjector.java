/*
 * Contract for filling the injected fields of a NewFavorDialogFragment.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public interface NewFavorDialogMembersInjector {
    void injectNewFavorDialogFragment(NewFavorDialogFragment fragment);
}
