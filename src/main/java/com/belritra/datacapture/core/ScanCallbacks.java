package com.belritra.datacapture.core;

/**
 * Declares no methods; implementing it adds no obligations.
 */
public interface ScanCallbacks {
}
