/*
 * Wraps an IOException as a CoreException, passing 0 as the second argument.
 */
package com.belritra.datacapture.core

import java.io.IOException

internal class IoFailure(origin: IOException) : CoreException(origin, 0) {}
