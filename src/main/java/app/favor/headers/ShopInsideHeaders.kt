/*
 * Holds one fixed header for shopping inside and confirming the location, built once on first
 * access.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/** Shop-inside header with a directions-to-store button */
object ShopInsideHeaders {
    /**
     * It carries one secondary-style DirectionsToStore button, like the head-to-store header.
     * There is no selector, so every caller gets this single instance.
     */
    val shopInsideAndConfirmLocation: DranoTroHeader = DranoTroHeader(
        title = resource(R.string.shop_inside_and_confirm_location_title),
        subTitle = resource(R.string.shop_inside_detail_text),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.directions_button_text),
                type = DranoTroActionButtonType.DirectionsToStore,
                style = DranoTroActionButtonStyle.Secondary,
            ),
        ),
    )
}
