// Stand-in for the chat SDK's GET request type (obfuscated Pc.h_2), written from the requests that
// implement it: the path (d), the query parameters, whether the session key is needed (c) and whether a
// current user is needed (k); `a` gives it as the request queue sends it.
package Pc

import app.command.MapApiRequest

interface h_2 {
    fun d(): String

    fun getParams(): Map<String, String> = emptyMap()

    fun c(): Boolean = true

    fun k(): Boolean = true
}

/** The GET request as the request queue sends it: its path and parameters, a session key when [h_2.c], a current user when [h_2.k]. */
fun h_2.a(): MapApiRequest = let { request ->
    object : MapApiRequest {
        override val path: String = request.d()
        override val params: Map<String, String> = request.getParams()
        override val isCacheable: Boolean = request.c()
        override val isQueued: Boolean = request.k()
    }
}
