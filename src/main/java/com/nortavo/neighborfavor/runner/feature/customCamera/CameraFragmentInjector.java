package com.nortavo.neighborfavor.runner.feature.customCamera;

/**
 * Injects the fields of a CameraFragment; the fragment component implements it.
 */
public interface CameraFragmentInjector {
  void injectCameraFragment(CameraFragment instance);
}
