/*
 * Creates the InboxService by passing a Retrofit from its provider to
 * ApiModule.createInboxService, rejecting a null result on both the get() and static paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.feature.inbox.InboxService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class InboxServiceFactory implements Factory<InboxService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static InboxService provide(ApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if createInboxService returns null.
    return Preconditions.checkNotNullFromProvides(module.createInboxService(retrofit));
  }

  @Override
  public InboxService get() {
    return provide(module, retrofitProvider.get());
  }
}
