/*
 * Implemented by the fragment component; Hilt_ExperimentalFeaturesFragment calls inject during
 * attach.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures;

public interface ExperimentalFeaturesFragmentInjector {
	void inject(ExperimentalFeaturesFragment experimentalFeaturesFragment);
}
