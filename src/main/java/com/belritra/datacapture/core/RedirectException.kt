package com.belritra.datacapture.core

import java.io.IOException

/**
 * Thrown when a request was redirected from [originalHost] to another host, [redirectHost].
 */
class RedirectException(val originalHost: String, val redirectHost: String) :
    IOException("Redirected from $originalHost to $redirectHost")
