/*
 * Holds four fixed anchor orderings, built once in the static initializer. The left set covers the
 * left and center columns row by row, six anchors. The right set is the right column, three
 * anchors. The grid is the center and bottom rows, left to right, six anchors.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.common.geometry.Anchor;

public final class AnchorLayouts implements AnchorProvider {

    private static final Anchor[] gridAnchors;
    private static final Anchor[] leftAnchors;
    private static final Anchor[] rightAnchors;
    private static final Anchor[] topAnchors;

    static {
        leftAnchors = new Anchor[]{Anchor.TOP_LEFT, Anchor.TOP_CENTER, Anchor.CENTER_LEFT, Anchor.CENTER, Anchor.BOTTOM_LEFT, Anchor.BOTTOM_CENTER};
        rightAnchors = new Anchor[]{Anchor.TOP_RIGHT, Anchor.CENTER_RIGHT, Anchor.BOTTOM_RIGHT};
        // The top row is listed right to left, the reverse of the left-to-right order used by the
        // other sets.
        topAnchors = new Anchor[]{Anchor.TOP_RIGHT, Anchor.TOP_CENTER, Anchor.TOP_LEFT};
        gridAnchors = new Anchor[]{Anchor.CENTER_LEFT, Anchor.CENTER, Anchor.CENTER_RIGHT, Anchor.BOTTOM_LEFT, Anchor.BOTTOM_CENTER, Anchor.BOTTOM_RIGHT};
    }
}
