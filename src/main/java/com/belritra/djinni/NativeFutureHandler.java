/*
 * Declares a static native method that passes a result or a throwable, with two native handles, to
 * native code.
 */
package com.belritra.djinni;

public class NativeFutureHandler<T> {
    private static native void nativeHandleResult(long nativeRef, long nativeCallbackRef, Object result, Throwable error);
}
