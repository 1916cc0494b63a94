/*
 * Always reports the promos list as enabled; isEnabled just returns true.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list;

public final class PromosListEnabledCheck {
	public static boolean isEnabled() {
		return true;
	}
}
