/*
 * Adds an optional request body and optional query parameters to ApiRequest, all empty or null by
 * default.
 */
package app.command

import okhttp3.RequestBody

interface BodyApiRequest : ApiRequest {

    val body: RequestBody?
        get() = null

    val params: Map<String, String>?
        get() = null

    val multiParams: Map<String, Collection<String>>
        get() = emptyMap()

}
