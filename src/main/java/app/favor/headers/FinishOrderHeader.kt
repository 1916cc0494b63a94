package app.favor.headers

object FinishOrderHeader {
    /**
     * Same instance as DranoTroHeaders.atDoorDranoTroHeader, so edits there show here too.
     */
    val completeOrder = DranoTroHeaders.atDoorDranoTroHeader
}
