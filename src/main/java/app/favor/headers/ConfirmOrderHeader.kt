package app.favor.headers

/**
 * Header for confirming the order
 */
object ConfirmOrderHeader {
    /**
     * This is the same header object as DranoTroHeaders.priceEnteredHeader, and nothing here
     * alters it.
     */
    val confirmOrder = DranoTroHeaders.priceEnteredHeader
}
