/*
 * One-method hook through which a generated component injects a FavorNotesFragment.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public interface FavorNotesFragmentInjector {

  void inject(FavorNotesFragment favorNotesFragment);
}
