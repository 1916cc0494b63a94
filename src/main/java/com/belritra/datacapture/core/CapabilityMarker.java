/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.belritra.datacapture.core;

public interface CapabilityMarker {

}
