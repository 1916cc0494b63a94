package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService;
import com.nortavo.neighborfavor.runner.mvp.model.network.AwsImageService;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.service.AuthService;
import com.nortavo.neighborfavor.runner.network.service.ConsumerService;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class DynamicSyncCoordinatorFactory implements Factory<DynamicSyncCoordinator> {
  private AppModule module;

  private Provider<Context> contextProvider;

  private Provider<ApiV5GsonService> apiV5GsonServiceProvider;

  private Provider<AwsImageService> awsImageServiceProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ConsumerService> consumerServiceProvider;

  private Provider<UserManager2> userManagerProvider;

  private Provider<Stripe> stripeProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<RunnerService> runnerServiceProvider;

  private Provider<AuthService> authServiceProvider;

  public static DynamicSyncCoordinator provideDynamicSyncCoordinator(AppModule module, Context context,
      ApiV5GsonService apiV5GsonService, AwsImageService awsImageService, EventBus eventBus,
      ConsumerService consumerService, UserManager2 userManager, Stripe stripe, FavorRepository favorRepository,
      RunnerService runnerService, AuthService authService) {
    return Preconditions.checkNotNullFromProvides(module.provideDynamicSyncCoordinator(context, apiV5GsonService,
        awsImageService, eventBus, consumerService, userManager, stripe, favorRepository, runnerService, authService));
  }

  @Override
  public DynamicSyncCoordinator get() {
    return provideDynamicSyncCoordinator(module, contextProvider.get(), apiV5GsonServiceProvider.get(),
        awsImageServiceProvider.get(), eventBusProvider.get(), consumerServiceProvider.get(), userManagerProvider.get(),
        stripeProvider.get(), favorRepositoryProvider.get(), runnerServiceProvider.get(), authServiceProvider.get());
  }
}
