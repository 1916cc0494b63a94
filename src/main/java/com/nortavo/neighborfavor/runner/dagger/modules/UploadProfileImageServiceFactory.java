package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.network.UploadProfileImageService;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds UploadProfileImageService through ApiModule.createUploadProfileImageService; a new instance on every call.
 */
public final class UploadProfileImageServiceFactory {
  public static UploadProfileImageService provide(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createUploadProfileImageService(retrofit));
  }
}
