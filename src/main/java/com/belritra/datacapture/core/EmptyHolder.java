/*
 * Final class with no fields and only a public no-argument constructor.
 */
package com.belritra.datacapture.core;

public final class EmptyHolder {

    public EmptyHolder() {
    }
}
