package app.favor.headers

import app.text.resource
import app.text.UiText
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object PickupHeader {
    /**
     * Only title and subtitle are set, so the buttons come from the DranoTroHeader default.
     */
    val pickupOrdersAndUseInsulatedBags =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_pickup),
            subTitle = resource(R.string.deprecated_headers_subtitle_pickup),
        )
}
