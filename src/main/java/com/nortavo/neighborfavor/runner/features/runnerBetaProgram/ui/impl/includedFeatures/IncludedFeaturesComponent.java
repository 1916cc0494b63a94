/*
 * Declares the one injection entry point that the fragment's base class calls on attach.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures;

public interface IncludedFeaturesComponent {
    void injectIncludedFeaturesFragment(IncludedFeaturesFragment includedFeaturesFragment);
}
