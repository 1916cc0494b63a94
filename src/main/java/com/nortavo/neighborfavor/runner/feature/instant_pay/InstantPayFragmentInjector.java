/*
 * Entry point the fragment's component uses to inject an InstantPayFragment.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay;

public interface InstantPayFragmentInjector {

	void injectInstantPayFragment(InstantPayFragment instantPayFragment);

}
