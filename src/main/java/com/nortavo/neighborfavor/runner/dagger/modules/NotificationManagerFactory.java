/*
 * Supplies a NotificationManagerCompat by giving the Context from applicationContextProvider to
 * AppModule.provideNotificationManager. get resolves the context and calls create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private AppModule module;

  private Provider<Context> applicationContextProvider;

  public static NotificationManagerCompat create(AppModule module, Context applicationContext) {
    // The null check makes a missing manager fail here with NullPointerException instead of at
    // first use.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationManager(applicationContext));
  }

  @Override
  public NotificationManagerCompat get() {
    return create(module, applicationContextProvider.get());
  }
}
