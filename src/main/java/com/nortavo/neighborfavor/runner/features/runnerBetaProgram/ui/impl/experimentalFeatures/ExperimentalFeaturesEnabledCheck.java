/*
 * isEnabled is hard-wired to true, so experimental features report enabled.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures;

public final class ExperimentalFeaturesEnabledCheck {
	public static boolean isEnabled() {
		return true;
	}
}
