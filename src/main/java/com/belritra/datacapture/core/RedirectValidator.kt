/*
 * Rejects a connection whose host differs from the host of the originally requested URL, throwing
 * RedirectException with both hosts.
 */
package com.belritra.datacapture.core

import java.net.URL

class RedirectValidator : ProcessorMarker {

    @Throws(RedirectException::class)
    fun validateRedirect(originalUrl: URL, connectionUrl: URL) {
        val originalHost = originalUrl.host
        val connectionHost = connectionUrl.host
        // Hosts are compared as plain strings, so hosts that differ only in letter case still
        // count as a mismatch.
        if (originalUrl.host != connectionUrl.host) {
            throw RedirectException(originalHost, connectionHost)
        }
    }
}
