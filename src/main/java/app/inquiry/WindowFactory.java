package app.inquiry;

import android.view.Window;

import dagger.internal.d_2;
import dagger.internal.h_2;

public final class WindowFactory implements d_2<Window> {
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

  /**
   * Calls getWindow2 on every get(). Nothing is cached here.
   */
  public static Window proxyProvideWindow(ActivityContextHolder instance) {
    return h_2.d(instance.getWindow2());
  }
}
