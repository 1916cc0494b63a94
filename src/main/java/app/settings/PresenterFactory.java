package app.settings;

import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;

import dagger.internal.d_2;
import dagger.internal.h_2;

import app.inject.Provider;

public final class PresenterFactory implements d_2<MarketAnnouncementPresenter> {
  private SettingsModule module;

  private Provider<MarketRepository> marketRepositoryProvider;

  /**
   * Resolves the repository from its provider on each call, then builds through the static method.
   */
  @Override
  public MarketAnnouncementPresenter get() {
    return proxyProvidePresenter(module, marketRepositoryProvider.get());
  }

  /**
   * Static, so a presenter can be built from a module without a factory instance.
   */
  public static MarketAnnouncementPresenter proxyProvidePresenter(SettingsModule instance,
      MarketRepository datasourceMarket) {
    return h_2.d(instance.providePresenter(datasourceMarket));
  }
}
