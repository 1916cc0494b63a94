package app.favor.headers

/**
 * Header for completing the order
 */
object CompleteOrderHeader {
    /**
     * This is the same header object as DranoTroHeaders.atDoorHeader, and no field is changed.
     */
    val completeOrder = DranoTroHeaders.atDoorHeader
}
