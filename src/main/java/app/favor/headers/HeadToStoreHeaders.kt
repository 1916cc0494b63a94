/*
 * Holds one fixed header, built once when the object is first accessed: head-to-store title and
 * body text plus one secondary-style directions-to-store button.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Head-to-store header with a directions-to-store button.
 */
object HeadToStoreHeaders {

    /**
     * There is no selector or precondition, so every caller gets this same instance, and its
     * one-button list is built once and reused.
     */
    val headToStoreForAllOrders =
        DranoTroHeader(
            title = resource(R.string.head_to_store_title),
            subTitle = resource(R.string.head_to_store_body),
            actionButtons =
                listOf(
                    DranoTroActionButton(
                        title = resource(R.string.directions_button_text),
                        type = DranoTroActionButtonType.DirectionsToStore,
                        style = DranoTroActionButtonStyle.Secondary,
                    ),
                ),
        )
}
