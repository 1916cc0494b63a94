/*
 * isEnabled returns true on every call, reading no state or input.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl;

public final class HelpTopicsFeatureFlags {
	public static boolean isEnabled() {
		return true;
	}
}
