/*
 * API request carrying optional single-value and multi-value query parameters, empty by default.
 */
package app.command

interface MapApiRequest : ApiRequest {

    val params: Map<String, String>?
        get() = null

    val multiParams: Map<String, Collection<String>>
        get() = emptyMap()

}
