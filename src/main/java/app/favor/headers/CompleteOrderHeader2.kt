package app.favor.headers

object CompleteOrderHeader2 {
    /**
     * Same instance as DranoTroHeaders.atDoorDranoTroHeader, so edits there show here too.
     */
    val completeOrder = DranoTroHeaders.atDoorDranoTroHeader
}
