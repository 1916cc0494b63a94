/*
 * Exposes ShopCommunicationDataProviderImpl as the ContactChannelSource binding. get takes the
 * implementation from its provider and passes it to
 * ShopCommunicationModule.INSTANCE.bindShopCommunicationDataProvider.
 */
package com.nortavo.neighborfavor.runner.feature.shopping;

import javax.inject.Provider;
import app.contact.ContactChannelSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingProvidesFactory implements Factory<ContactChannelSource> {
  private Provider<ShopCommunicationDataProviderImpl> implProvider;

  public ShoppingProvidesFactory(Provider<ShopCommunicationDataProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public ContactChannelSource get() {
    return provideBinding(implProvider.get());
  }

  public static ContactChannelSource provideBinding(ShopCommunicationDataProviderImpl impl) {
    // checkNotNullFromProvides turns a null result from the module into an exception, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(ShopCommunicationModule.INSTANCE.bindShopCommunicationDataProvider(impl));
  }
}
