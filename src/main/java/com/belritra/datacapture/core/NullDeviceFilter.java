/*
 * Public DeviceFilter implementation that declares no members of its own.
 */
package com.belritra.datacapture.core;

public final class NullDeviceFilter implements DeviceFilter {
}
