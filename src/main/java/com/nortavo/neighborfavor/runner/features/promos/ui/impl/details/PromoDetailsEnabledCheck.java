/*
 * isEnabled unconditionally returns true, so the feature always reports enabled.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.details;

public final class PromoDetailsEnabledCheck {
	public static boolean isEnabled() {
		return true;
	}
}
