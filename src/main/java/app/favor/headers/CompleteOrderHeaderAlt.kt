package app.favor.headers

/**
 * Header for completing the order
 */
object CompleteOrderHeaderAlt {
    /**
     * This is the same header object as DranoTroHeaders.atDoorDranoTroHeader, and no field is changed.
     */
    val completeOrder = DranoTroHeaders.atDoorDranoTroHeader
}
