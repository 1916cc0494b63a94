package app.inquiry;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides access to the [Context].
 */
public final class ContextFactory implements Factory<Context> {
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
   * Supplies the holder's getApplicationContext2 result, passed through Preconditions.d, not the holder
   * itself.
   */
  public static Context provideContext(ActivityContextHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationContext());
  }
}
