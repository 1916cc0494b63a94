/*
 * Marker interface with no methods for implementers to provide.
 */
package com.belritra.datacapture.core;

public interface ProviderContract {

}
