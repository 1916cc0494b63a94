package com.belritra.datacapture.core.common.geometry;

/**
 * A point of a rectangle (a corner, an edge centre or the centre) that something is placed against.
 */
public enum Anchor {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
