/*
 * Supplies a Coil ImageLoader for Dagger. get() resolves a Context on each call and passes it,
 * with the ActivityContextHolder module, to proxyProvideManager, which obtains the loader from the
 * module's buildDialog method.
 */
package app.inquiry;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import coil.ImageLoader;

import javax.inject.Provider;

public final class ManagerFactory implements Factory<ImageLoader> {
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

  public static ImageLoader proxyProvideManager(ActivityContextHolder instance,
      Context context) {
    // If buildDialog returns a null loader, checkNotNullFromProvides throws instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.buildDialog(context));
  }
}
