/*
 * Abstract base whose only callable constructor takes an int it ignores.
 */
package com.belritra.datacapture.core;

public abstract class AbstractHelper {
    private AbstractHelper() {
    }

    public AbstractHelper(int marker) {
        this();
    }
}
