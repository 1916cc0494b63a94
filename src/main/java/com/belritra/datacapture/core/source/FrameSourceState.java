package com.belritra.datacapture.core.source;

/**
 * State of a frame source (a camera): off, delivering frames, or on standby.
 */
public enum FrameSourceState {
    OFF,
    ON,
    STANDBY
}
