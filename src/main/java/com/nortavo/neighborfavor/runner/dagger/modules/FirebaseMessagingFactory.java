package com.nortavo.neighborfavor.runner.dagger.modules;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Preconditions;

/**
 * Gives the app-wide FirebaseMessaging instance, which registers and deletes the push token.
 */
public final class FirebaseMessagingFactory {
  public static FirebaseMessaging provideFirebaseMessaging(AppModule module) {
    return Preconditions.checkNotNullFromProvides(FirebaseMessaging.getInstance());
  }
}
