/*
 * Hilt_PromoDetailsFragmentV2 casts its component to this, then calls inject once.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.details;

public interface PromoDetailsFragmentV2Injector {
	void inject(PromoDetailsFragmentV2 promoDetailsFragment);
}
