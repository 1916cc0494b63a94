/*
 * Builds a_2 objects from four values known only at the call site plus five values taken from
 * injected providers. create and the constructor only store the providers. buildInquiryRunner
 * resolves the providers and passes all nine values on to newInquiryRunner.
 */
package app.inquiry;

import android.content.Context;

import app.analytics.Analytics;
import app.delegate.InquiryDelegate;
import app.storage.LocalStore;

import com.jalrador.sdk2.inquiry.internal.PollingMode;
import com.jalrador.sdk2.inquiry.internal.a_2;
import com.jalrador.sdk2.inquiry.internal.network.InquiryService;
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags;

import javax.inject.Provider;

public final class InquiryRunnerFactory {
  private final Provider<Context> contextProvider;

  private final Provider<InquiryService> serviceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SandboxFlags> sandboxFlagsProvider;

  private final Provider<LocalStore> storeProvider;

  public InquiryRunnerFactory(Provider<Context> contextProvider,
      Provider<InquiryService> serviceProvider, Provider<Analytics> analyticsProvider,
      Provider<SandboxFlags> sandboxFlagsProvider, Provider<LocalStore> storeProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.sandboxFlagsProvider = sandboxFlagsProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * The four call-time arguments come first; then the five providers are resolved on each call in
   * constructor order (context, service, analytics, sandbox flags, store), so each runner gets
   * whatever the providers return at that moment.
   */
  public a_2 buildInquiryRunner(String articleTitle, String sessionToken, PollingMode inputOption,
      InquiryDelegate delegate) {
    return newInquiryRunner(articleTitle, sessionToken, inputOption, delegate, contextProvider.get(), serviceProvider.get(), analyticsProvider.get(), sandboxFlagsProvider.get(), storeProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores the five providers without resolving any of
   * them.
   */
  public static InquiryRunnerFactory create(Provider<Context> contextProvider,
      Provider<InquiryService> serviceProvider, Provider<Analytics> analyticsProvider,
      Provider<SandboxFlags> sandboxFlagsProvider, Provider<LocalStore> storeProvider) {
    return new InquiryRunnerFactory(contextProvider, serviceProvider, analyticsProvider, sandboxFlagsProvider, storeProvider);
  }

  public static a_2 newInquiryRunner(String articleTitle, String sessionToken,
      PollingMode inputOption, InquiryDelegate delegate, Context context, InquiryService service,
      Analytics analytics, SandboxFlags sandboxFlags, LocalStore store) {
    // Arguments are passed positionally, and articleTitle and sessionToken are both String, so
    // swapping them would still compile but would pass the wrong values.
    return new a_2(articleTitle, sessionToken, inputOption, delegate, context, service, analytics, sandboxFlags, store);
  }
}
