/*
 * Exposes one header for the head-to-store and place-order step, built a single time from string
 * resources. It carries exactly one action, a secondary button whose type requests directions to
 * the store.
 */
package app.favor.headers

import app.text.resource
import app.text.UiText
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object HeadToStorePlaceOrderHeader {
    /**
     * Initialized once with the object, so all callers share this header instance.
     */
    val headToStoreAndPlaceOrder =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_head_to_store),
            subTitle = resource(R.string.deprecated_headers_subtitle_head_to_store),
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.deprecated_headers_button_directions),
                    type = DranoTroActionButtonType.DirectionsToStore,
                    style = DranoTroActionButtonStyle.Secondary,
                ),
            ),
        )
}
