package app.favor.headers

object ConfirmOrderHeader2 {
    /**
     * Same instance as DranoTroHeaders.priceEnteredDranoTroHeader, so edits there apply
     * here.
     */
    val confirmOrder = DranoTroHeaders.priceEnteredDranoTroHeader
}
