/*
 * Type the fragment component is cast to when the fragment injects itself.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

public interface VerifyItemsListFragmentInjector {

    void inject(VerifyItemsListFragment fragment);

}
