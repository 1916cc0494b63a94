package com.alvotia.core;

/**
 * Reads the device's display: the parts a {@link DisplayRequest} asks for, and the resolution.
 */
public interface DisplayInfoSource {

    DisplayInfo collectInfo(DisplayRequest displayRequest);

    String getResolution();
}
