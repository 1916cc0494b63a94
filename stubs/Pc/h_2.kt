// Stand-in for the chat SDK's GET request type (obfuscated Pc.h_2), written from the requests that
// implement it: the path (d), the query parameters, whether the session key is needed (c) and whether a
// current user is needed (k).
package Pc

interface h_2 {
    fun d(): String

    fun getParams(): Map<String, String> = emptyMap()

    fun c(): Boolean = true

    fun k(): Boolean = true
}
