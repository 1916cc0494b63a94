/*
 * Declares the single injection call that fills a ShopCredentialOverviewFragment's members.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl;

public interface ShopCredentialOverviewFragmentInjector {

    void inject(ShopCredentialOverviewFragment fragment);

}
