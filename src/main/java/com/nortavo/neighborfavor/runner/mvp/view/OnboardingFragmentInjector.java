/*
 * Declares one method that injects dependencies into an OnboardingFragment.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface OnboardingFragmentInjector {
	void injectOnboardingFragment(OnboardingFragment fragment);
}
