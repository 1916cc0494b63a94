/*
 * Contract the generated component implements to inject a neighborhood overlay fragment.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view;

public interface NeighborhoodsOverlayFragmentInjector {
    void inject(NeighborhoodsOverlayFragment neighborhoodsOverlayFragment);
}
