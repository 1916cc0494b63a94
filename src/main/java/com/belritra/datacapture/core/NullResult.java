/*
 * Singleton AbstractHolder that passes 0 to its base constructor. The private constructor keeps
 * INSTANCE the only object of this class.
 */
package com.belritra.datacapture.core;

public final class NullResult extends AbstractHolder {

    public static final NullResult INSTANCE;

    static {
        NullResult instance = new NullResult();
        INSTANCE = instance;
    }

    private NullResult() {
        super(0);
    }
}
