/*
 * Declares a start and a stop call for implementations to provide.
 */
package com.alvotia.core;

public interface Lifecycle3 {

  void start();

  void stop();
}
