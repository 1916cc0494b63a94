/*
 * Builds ErrorReportingManager instances for Dagger from an InquiryService, a Moshi and an
 * ErrorLogger. get() resolves all three providers on every call and passes them to newInstance.
 * newInstance calls the constructor directly, so each get() yields a fresh manager rather than a
 * shared one.
 */
package app.inquiry;

import com.squareup.moshi.Moshi;
import com.jalrador.sdk2.inquiry.internal.network.InquiryService;

import dagger.internal.Factory;

import javax.inject.Provider;

import logging.ErrorLogger;

public final class InquiryRepositoryFactory implements Factory<ErrorReportingManager> {
  private final Provider<InquiryService> serviceProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ErrorLogger> configProvider;

  public InquiryRepositoryFactory(Provider<InquiryService> serviceProvider,
      Provider<Moshi> moshiProvider, Provider<ErrorLogger> configProvider) {
    this.serviceProvider = serviceProvider;
    this.moshiProvider = moshiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ErrorReportingManager get() {
    return newInstance(serviceProvider.get(), moshiProvider.get(), configProvider.get());
  }

  public static InquiryRepositoryFactory create(Provider<InquiryService> serviceProvider,
      Provider<Moshi> moshiProvider, Provider<ErrorLogger> configProvider) {
    return new InquiryRepositoryFactory(serviceProvider, moshiProvider, configProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the values can build a
   * manager without a factory. The argument order matches the ErrorReportingManager constructor,
   * with the ErrorLogger last.
   */
  public static ErrorReportingManager newInstance(InquiryService service, Moshi moshi,
      ErrorLogger config) {
    return new ErrorReportingManager(service, moshi, config);
  }
}
