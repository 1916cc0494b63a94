package app.favor.headers

/**
 * Header for confirming the order
 */
object ConfirmOrderHeaderAlt {
    /**
     * This is the same header object as DranoTroHeaders.priceEnteredHeader, and nothing here
     * alters it.
     */
    val confirmOrder = DranoTroHeaders.priceEnteredHeader
}
