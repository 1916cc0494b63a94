/*
 * A single-method completion hook whose onDone receives no arguments and returns no result.
 */
package com.alvotia.core;

public interface Callback {

   void onDone();
}
