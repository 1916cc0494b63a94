/*
 * Supplies MarketAnnouncementPresenter for Dagger. get() resolves a MarketRepository and passes it
 * with the SettingsModule to proxyProvidePresenter, which calls the module's providePresenter and
 * rejects a null result through checkNotNullFromProvides.
 */
package app.settings;

import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MarketAnnouncementPresenter> {
  private SettingsModule module;

  private Provider<MarketRepository> marketRepositoryProvider;

  public PresenterFactory(SettingsModule module,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.module = module;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  @Override
  public MarketAnnouncementPresenter get() {
    return proxyProvidePresenter(module, marketRepositoryProvider.get());
  }

  /**
   * SettingsModule.providePresenter constructs a new presenter each time, so every get() yields a
   * separate presenter bound to the repository resolved for that call.
   */
  public static MarketAnnouncementPresenter proxyProvidePresenter(SettingsModule instance,
      MarketRepository datasourceMarket) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(datasourceMarket));
  }
}
