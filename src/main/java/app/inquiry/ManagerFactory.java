package app.inquiry;

import android.content.Context;

import dagger.internal.d_2;
import dagger.internal.h_2;

import app.image.ImageLoader;

import app.inject.Provider;

public final class ManagerFactory implements d_2<ImageLoader> {
  private final ActivityContextHolder module;

  private final Provider<Context> contextProvider;

  public ManagerFactory(ActivityContextHolder module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return proxyProvideManager(module, contextProvider.get());
  }

  public static ManagerFactory create(ActivityContextHolder module,
      Provider<Context> contextProvider) {
    return new ManagerFactory(module, contextProvider);
  }

  /**
   * The context comes from the provider, not from the module, so the two can differ. The result of
   * buildDialog is returned as the ImageLoader.
   */
  public static ImageLoader proxyProvideManager(ActivityContextHolder instance,
      Context context) {
    return h_2.d(instance.buildDialog(context));
  }
}
