/*
 * Single entry point that Hilt_FavorsListFragment casts its component to for injection.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main;

public interface FavorsListFragmentInjector {
  void injectFragment(FavorsListFragment fragment);
}
