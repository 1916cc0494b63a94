/*
 * Plain-body request that also exposes a requestId, which implementers must supply.
 */
package app.command

interface IdentifiedRequest : PlainBodyRequest {
    val requestId: String
}
