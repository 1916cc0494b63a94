/*
 * Builds the SyncFacade for the dependency graph by resolving eight dependencies from their
 * providers and passing them to AppModule.provideSyncManager. The inputs are the context, the API
 * service, the preference store, the event bus, the sync coordinator, the user manager, the favor
 * repository and the runner service. get() does the resolving, and the static provide() makes the
 * module call and applies the non-null check.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;
import app.sync.SyncFacade;

public final class SyncManagerFactory implements Factory<SyncFacade> {
  private AppModule module;

  private Provider<Context> contextProvider;

  private Provider<ApiV5GsonService> apiV5GsonServiceProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

  private Provider<UserManager2> userManagerProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<RunnerService> runnerServiceProvider;

  /**
   * Arguments go through unchanged, in provideSyncManager's parameter order. A null result from
   * the module becomes a NullPointerException here instead of reaching the caller.
   */
  public static SyncFacade provide(AppModule module, Context context, ApiV5GsonService apiV5GsonService, PreferenceStore preferenceStore,
      EventBus eventBus, DynamicSyncCoordinator dynamicSyncCoordinator, UserManager2 userManager, FavorRepository favorRepository, RunnerService runnerService) {
    return Preconditions.checkNotNullFromProvides(module.provideSyncManager(context, apiV5GsonService, preferenceStore, eventBus, dynamicSyncCoordinator, userManager, favorRepository,
        runnerService));
  }

  @Override
  public SyncFacade get() {
    // Every call resolves all eight providers again; this factory holds no cached SyncFacade.
    return provide(module, contextProvider.get(), apiV5GsonServiceProvider.get(), preferencesManagerProvider.get(), eventBusProvider.get(), dynamicSyncCoordinatorProvider.get(), userManagerProvider.get(), favorRepositoryProvider.get(), runnerServiceProvider.get());
  }
}
