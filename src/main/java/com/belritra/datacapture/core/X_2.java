package com.belritra.datacapture.core;

/**
 * Base of the device rules that name their devices by a model pattern, returned by b().
 */
public abstract class X_2 {

    public abstract String b();
}
