/*
 * Singleton AbstractHolder that passes 0 to its base constructor. The private constructor keeps
 * INSTANCE the only object of this class.
 */
package com.belritra.datacapture.core;

public final class EmptyResult extends AbstractHolder {

    public static final EmptyResult INSTANCE;

    static {
        EmptyResult instance = new EmptyResult();
        INSTANCE = instance;
    }

    private EmptyResult() {
        super(0);
    }
}
