/*
 * Supplies the Window for Dagger by reading getWindow() from the ActivityContextHolder module on
 * each get(), so no provider is needed, and checkNotNullFromProvides throws if the module returns
 * no window.
 */
package app.inquiry;

import android.view.Window;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WindowFactory implements Factory<Window> {
  private final ActivityContextHolder module;

  public WindowFactory(ActivityContextHolder module) {
    this.module = module;
  }

  @Override
  public Window get() {
    return proxyProvideWindow(module);
  }

  public static WindowFactory create(ActivityContextHolder module) {
    return new WindowFactory(module);
  }

  public static Window proxyProvideWindow(ActivityContextHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getWindow());
  }
}
