package com.nortavo.neighborfavor.runner.feature.customCamera;

/**
 * Injects the fields of a CameraActivity; the activity component implements it.
 */
public interface CameraActivityInjector {
  void injectCameraActivity(CameraActivity instance);
}
