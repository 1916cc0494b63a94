/*
 * Wraps any Throwable as a CoreException, passing 0 as the second argument.
 */
package com.belritra.datacapture.core

internal class ThrowableFailure(origin: Throwable) : CoreException(origin, 0) {}
