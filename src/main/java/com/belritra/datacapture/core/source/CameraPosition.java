package com.belritra.datacapture.core.source;

/**
 * Which way a camera faces: towards the user, towards the world, or not known.
 */
public enum CameraPosition {
    USER_FACING,
    WORLD_FACING,
    UNSPECIFIED
}
