/*
 * Collects headers shared by several favor steps as single object-level instances. Only the
 * at-door header adds an action button. The others rely on the DranoTroHeader constructor's
 * default for actionButtons.
 */
package app.favor.headers

import app.text.resource
import app.text.literal
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object DranoTroHeaders {
    /**
     * Built from literal text instead of string resources, with title and subtitle passed by
     * position.
     */
    val emptyDranoTroHeader = DranoTroHeader(literal(""), literal(""))

    /**
     * Built without buttons, then copied with actionButtons replaced by one secondary
     * directions-to-customer button. The title and subtitle carry over unchanged.
     */
    val atDoorDranoTroHeader =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_at_door),
            subTitle = resource(R.string.deprecated_headers_subtitle_at_door),
        ).copy(
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.deprecated_headers_button_directions),
                    type = DranoTroActionButtonType.DirectionsToCustomer,
                    style = DranoTroActionButtonStyle.Secondary,
                ),
            ),
        )

    /**
     * This header and priceEnteredDranoTroHeader set only a title and subtitle, so their buttons
     * are whatever the constructor default supplies.
     */
    val returnDranoTroHeader =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_return_merchant),
            subTitle = resource(R.string.deprecated_headers_subtitle_return_merchant),
        )

    val priceEnteredDranoTroHeader =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_confirm_order),
            subTitle = resource(R.string.deprecated_headers_subtitle_confirm_order),
        )
}
