/*
 * Holds the native HTTPS response of a successful request. toString labels it as Success.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.https.NativeHttpsResponse

data class HttpsSuccessResult(val response: NativeHttpsResponse) : HttpsResult {
    override fun toString(): String = "Success(response=$response)"
}
