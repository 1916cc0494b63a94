/*
 * Exposes a ProgressShoppingFavorUseCase as the OrderStatusSource binding. get takes the use case
 * from its provider and hands it to ShoppingBindingModule.INSTANCE.provideBinding.
 */
package com.nortavo.neighborfavor.runner.feature.shopping;

import javax.inject.Provider;
import app.contact.OrderStatusSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingBindingFactory implements Factory<OrderStatusSource> {
  private Provider<ProgressShoppingFavorUseCase> implProvider;

  public ShoppingBindingFactory(Provider<ProgressShoppingFavorUseCase> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public OrderStatusSource get() {
    return provideBinding(implProvider.get());
  }

  public static OrderStatusSource provideBinding(ProgressShoppingFavorUseCase impl) {
    // A null return from the module method becomes an exception here, not a null binding.
    return Preconditions.checkNotNullFromProvides(ShoppingBindingModule.INSTANCE.provideBinding(impl));
  }
}
