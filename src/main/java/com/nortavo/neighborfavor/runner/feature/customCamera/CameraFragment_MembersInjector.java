package com.nortavo.neighborfavor.runner.feature.customCamera;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static setters that write each dependency straight into a CameraFragment field. Each setter touches
 * only its own field, so the order of calls does not matter.
 */
public final class CameraFragment_MembersInjector {
  public static void injectMainDispatcher(CameraFragment instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
