package app.favor.headers

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/** Reuses DranoTroHeaders.atDoorDranoTroHeader */
object CompleteOrderTertiaryHeaders {
    /**
     * Same instance as DranoTroHeaders.atDoorDranoTroHeader, so changes there apply here.
     */
    val completeOrder: DranoTroHeader = DranoTroHeaders.atDoorDranoTroHeader
}
