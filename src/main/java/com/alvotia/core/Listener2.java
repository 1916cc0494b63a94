/*
 * A callback pair: a start notice with no arguments and an event carrying a Failure.
 */
package com.alvotia.core;

public interface Listener2 {
  void onStart();

  void onEvent(Failure failure);
}
