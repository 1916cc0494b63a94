// Stand-in for the chat SDK's GET request type (obfuscated Pc.h_2), written from the requests that
// implement it: the path (d), the query parameters, whether its answer may be cached (c: GetChannelRequest
// says so for a public channel) and whether it waits in the request queue (k: its pending flag); `a` gives
// it as the request queue sends it.
package Pc

import app.command.MapApiRequest

interface h_2 {
    fun d(): String

    fun getParams(): Map<String, String> = emptyMap()

    fun c(): Boolean = true

    fun k(): Boolean = true
}

/** The GET request as the request queue sends it: its path and parameters, cacheable when [h_2.c], queued when [h_2.k]. */
fun h_2.a(): MapApiRequest = let { request ->
    object : MapApiRequest {
        override val path: String = request.d()
        override val params: Map<String, String> = request.getParams()
        override val isCacheable: Boolean = request.c()
        override val isQueued: Boolean = request.k()
    }
}
