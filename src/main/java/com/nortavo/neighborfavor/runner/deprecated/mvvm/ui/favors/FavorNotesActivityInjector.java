/*
 * Single callback a generated component uses to inject a FavorNotesActivity.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public interface FavorNotesActivityInjector {

  void inject(FavorNotesActivity favorNotesActivity);
}
