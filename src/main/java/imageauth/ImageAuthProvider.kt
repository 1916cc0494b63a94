package imageauth

/**
 * Where authenticated images (such as an order's QR code) are loaded from, and the token they
 * need.
 */
interface ImageAuthProvider {
    /** Backend base URL, ending in "/". */
    fun baseUrl(): String

    fun authToken(): String?
}
