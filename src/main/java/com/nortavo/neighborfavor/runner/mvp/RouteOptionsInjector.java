/*
 * Implemented by the injection component; the base route options fragment calls inject on attach.
 */
package com.nortavo.neighborfavor.runner.mvp;

public interface RouteOptionsInjector {
  void inject(RouteOptionsFragment fragment);
}
