/*
 * Holds one fixed confirm-order header whose title and subtitle both come from string resources,
 * with no action buttons passed.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object ConfirmOrderHeader3 {
    /**
     * Built once, when the object is first accessed, and then shared by every caller.
     */
    val confirmOrder = DranoTroHeader(
        title = resource(R.string.favor_header_heading_confirm_order),
        subTitle = resource(R.string.favor_header_subheading_confirm_order),
    )
}
