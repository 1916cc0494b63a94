package com.belritra.datacapture.core.source;

/**
 * Whether the camera's torch is off or on.
 */
public enum TorchState {
    OFF,
    ON
}
