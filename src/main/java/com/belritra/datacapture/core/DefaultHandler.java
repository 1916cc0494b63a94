/*
 * Stateless Handler2 singleton; the private constructor leaves INSTANCE as its object.
 */
package com.belritra.datacapture.core;

public final class DefaultHandler implements Handler2 {

    public static final DefaultHandler INSTANCE = new DefaultHandler();

    private DefaultHandler() {
    }


}
