/*
 * Hilt_FaqExperimentalFeaturesFragment casts its component to this and calls inject.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq;

public interface FaqExperimentalFeaturesFragmentInjector {
	void inject(FaqExperimentalFeaturesFragment faqExperimentalFeaturesFragment);
}
