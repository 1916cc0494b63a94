/*
 * Interface that declares no members, so implementers take on no methods.
 */
package com.belritra.datacapture.core;

public interface ControlCallbacks {
}
