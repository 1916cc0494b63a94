package com.belritra.datacapture.core;

/**
 * Marker of a step of the frame pipeline that callbacks are bound to.
 */
public interface PipelineStep {
}
