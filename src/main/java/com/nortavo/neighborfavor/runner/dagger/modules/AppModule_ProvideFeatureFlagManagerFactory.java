package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagAttributes;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagInitializer;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.FlagStore;
import javax.inject.Provider;

public final class AppModule_ProvideFeatureFlagManagerFactory implements Factory<FeatureFlagInitializer> {
  private AppModule module;

  private Provider<UserManager2> userManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<FlagStore> flagStoreProvider;

  private Provider<FeatureFlagAttributes> featureFlagAttributesProvider;

  private Provider<BootstrapManager> bootstrapManagerProvider;

  public static FeatureFlagInitializer provideFeatureFlagManager(AppModule module, UserManager2 userManager,
      MarketRepository marketRepository, FlagStore flagStore, FeatureFlagAttributes featureFlagAttributes,
      BootstrapManager bootstrapManager) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagManager(userManager, marketRepository, flagStore,
        featureFlagAttributes, bootstrapManager));
  }

  @Override
  public FeatureFlagInitializer get() {
    return provideFeatureFlagManager(module, userManagerProvider.get(), marketRepositoryProvider.get(), flagStoreProvider.get(),
        featureFlagAttributesProvider.get(), bootstrapManagerProvider.get());
  }
}
