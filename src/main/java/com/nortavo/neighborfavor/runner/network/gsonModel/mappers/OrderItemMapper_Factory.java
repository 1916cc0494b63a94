/*
 * Dagger factory for OrderItemMapper, which needs no dependencies, so get() delegates to
 * newInstance() and each call constructs a fresh mapper.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.mappers;

import dagger.internal.Factory;

public final class OrderItemMapper_Factory implements Factory<OrderItemMapper> {
  @Override
  public OrderItemMapper get() {
    return newInstance();
  }

  public static OrderItemMapper newInstance() {
    return new OrderItemMapper();
  }

  private static final class InstanceHolder {
    private static final OrderItemMapper_Factory INSTANCE = new OrderItemMapper_Factory();
  }
}
