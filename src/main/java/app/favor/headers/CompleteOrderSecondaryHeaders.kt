package app.favor.headers

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/** Reuses DranoTroHeaders.atDoorHeader */
object CompleteOrderSecondaryHeaders {
    /**
     * Same instance as DranoTroHeaders.atDoorHeader, so changes there apply here.
     */
    val completeOrder: DranoTroHeader = DranoTroHeaders.atDoorHeader
}
