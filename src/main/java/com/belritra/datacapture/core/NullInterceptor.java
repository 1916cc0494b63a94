/*
 * Singleton FloatProvider with no members of its own, reached through INSTANCE.
 */
package com.belritra.datacapture.core;

public final class NullInterceptor implements FloatProvider {

    public static final NullInterceptor INSTANCE = new NullInterceptor();

    private NullInterceptor() {}
}
