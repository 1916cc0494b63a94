package app.inquiry;

import android.content.Context;

import dagger.internal.d_2;
import dagger.internal.h_2;

/**
 * Provides access to the [Context].
 */
public final class ContextFactory implements d_2<Context> {
  private final ActivityContextHolder module;

  public ContextFactory(ActivityContextHolder module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(ActivityContextHolder module) {
    return new ContextFactory(module);
  }

  /**
   * Supplies the holder's getApplicationContext2 result, passed through h_2.d, not the holder
   * itself.
   */
  public static Context provideContext(ActivityContextHolder instance) {
    return h_2.d(instance.getApplicationContext2());
  }
}
