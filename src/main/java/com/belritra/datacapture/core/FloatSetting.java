/*
 * Base for fixed float settings. The value is set once through the public constructor, whose int
 * argument is ignored, and is read back through getValue.
 */
package com.belritra.datacapture.core;

public abstract class FloatSetting implements FloatProvider {

    private final float value;

    public final float getValue() {
        return this.value;
    }

    private FloatSetting(float value) {
        this.value = value;
    }

    public FloatSetting(float v, int i) {
        this(v);
    }
}
