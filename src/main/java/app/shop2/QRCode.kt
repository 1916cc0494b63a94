/*
 * Pairs a QR code URL with an authHeader string.
 */
package app.shop2

data class QRCode(
    val url: String,
    val authHeader: String,
)
