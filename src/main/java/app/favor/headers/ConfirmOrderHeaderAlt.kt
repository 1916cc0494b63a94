package app.favor.headers

/**
 * Header for confirming the order
 */
object ConfirmOrderHeaderAlt {
    /**
     * This is the same header object as DranoTroHeaders.priceEnteredDranoTroHeader, and nothing here
     * alters it.
     */
    val confirmOrder = DranoTroHeaders.priceEnteredDranoTroHeader
}
