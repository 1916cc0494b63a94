package com.nortavo.neighborfavor.runner.feature.shopping;

import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator;

/**
 * Static setters that write each dependency straight into a ShoppingActivity field. Each setter touches
 * only its own field, so the order of calls does not matter.
 */
public final class ShoppingActivity_MembersInjector {
  public static void injectNavigationConfigurator(ShoppingActivity instance, NavGraphPopulator navigationConfigurator) {
    instance.navigationConfigurator = navigationConfigurator;
  }
}
