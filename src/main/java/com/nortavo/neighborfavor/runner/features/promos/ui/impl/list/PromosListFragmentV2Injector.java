/*
 * Cast target for the fragment component; inject is called from Hilt_PromosListFragmentV2.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list;

public interface PromosListFragmentV2Injector {
	void inject(PromosListFragmentV2 promosListFragment);
}
