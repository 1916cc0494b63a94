package app.inquiry;

import app.inquiryconfig.InquiryConfig;

import com.squareup.moshi.t_2;
import com.jalrador.sdk2.inquiry.internal.network.InquiryService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ErrorReportingManager from an InquiryService, a t_2 and an InquiryConfig, each drawn
 * from its own Provider. The static create method wraps the three providers in a factory, and
 * get() resolves them in that order. Code that already holds the three values can call newInstance
 * directly.
 */
public final class InquiryRepositoryFactory implements Factory<ErrorReportingManager> {
  private final Provider<InquiryService> serviceProvider;

  private final Provider<t_2> moshiProvider;

  private final Provider<InquiryConfig> configProvider;

  public InquiryRepositoryFactory(Provider<InquiryService> serviceProvider,
      Provider<t_2> moshiProvider, Provider<InquiryConfig> configProvider) {
    this.serviceProvider = serviceProvider;
    this.moshiProvider = moshiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ErrorReportingManager get() {
    // Every get() resolves all three providers again and constructs a new manager, so no instance
    // is shared between calls.
    return newInstance(serviceProvider.get(), moshiProvider.get(), configProvider.get());
  }

  public static InquiryRepositoryFactory create(Provider<InquiryService> serviceProvider,
      Provider<t_2> moshiProvider, Provider<InquiryConfig> configProvider) {
    return new InquiryRepositoryFactory(serviceProvider, moshiProvider, configProvider);
  }

  public static ErrorReportingManager newInstance(InquiryService service, t_2 moshi,
      InquiryConfig config) {
    // There is no null check here, unlike the module-backed factories, so whatever the providers
    // gave is passed straight into the constructor.
    return new ErrorReportingManager(service, moshi, config);
  }
}
