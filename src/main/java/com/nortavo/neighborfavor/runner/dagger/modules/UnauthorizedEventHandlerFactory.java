package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler;

import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds UnauthorizedResponseHandler through ApiModule.createEventBusInteractor; a new instance on every call.
 */
public final class UnauthorizedEventHandlerFactory {
  public static UnauthorizedResponseHandler provideUnauthorizedEventHandler(ApiModule module, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(module.createEventBusInteractor(eventBus));
  }
}
