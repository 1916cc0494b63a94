/*
 * Contract the generated component implements to inject a bonus neighborhood list fragment.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view;

public interface BonusNeighborhoodListFragmentInjector {
    void inject(BonusNeighborhoodListFragment BonusNeighborhoodListFragment);
}
