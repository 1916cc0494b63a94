/*
 * Declares no members, so implementing it adds no behaviour.
 */
package com.belritra.datacapture.core;

public interface ListenerMarker {
}
