/*
 * Contract the generated component implements to fill a root map fragment's fields.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods;

public interface NeighborhoodsRootMapFragmentInjector {
    void inject(NeighborhoodsRootMapFragment neighborhoodsRootMapFragment);
}
