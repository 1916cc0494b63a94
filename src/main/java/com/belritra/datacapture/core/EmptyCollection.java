/*
 * Singleton subclass of AbstractHelper, constructed once with argument 0.
 */
package com.belritra.datacapture.core;

public final class EmptyCollection extends AbstractHelper
{
    public static final EmptyCollection INSTANCE = new EmptyCollection();

    private EmptyCollection(){
        super(0);
    }
}
