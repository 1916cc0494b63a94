/*
 * Builds the return-to-store header for a favor. A base title-and-body header is returned bare
 * when another favor on the same trip blocks the return. Otherwise it is copied with a primary
 * directions-to-store button, plus a secondary call-store button when the merchant phone is
 * non-null. canReturnToStore scans the trip summaries, and hasMerchantPhone only tests the phone
 * for null.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.data.favor.api.model.RemovedReasonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Return-to-store header. The directions button (and the call button when the merchant has a phone)
 * is only added when no other favor of the trip blocks the return.
 */
object ReturnToStoreHeaders {
    /**
     * Returned as it stands when the return is blocked, and used as the base for both copies
     * below.
     */
    private val returnToStore = DranoTroHeader(
        title = resource(R.string.return_to_store_title),
        subTitle = resource(R.string.return_to_store_body),
    )
    
    private fun Favor?.hasMerchantPhone(): Boolean {
        return this?.merchant?.phone != null
    }
    
    /**
     * Returns false on the first summary that is in progress and either comes earlier in the trip
     * or finds this favor already at RETURN. A null or empty summary list gives true.
     */
    private fun Favor.canReturnToStore(): Boolean {
        for (summary in tripFavorSummaries.orEmpty()) {
            // accepted but not yet returning, and not reassigned
            val isInProgress = summary.stage >= FavorStage.ACCEPTED.stageNumber &&
                summary.stage < FavorStage.RETURN.stageNumber &&
                summary.removedReason != RemovedReasonType.REASSIGNED
            val summaryOrdinal = summary.tripOrdinal
            // A null ordinal never counts as earlier. For example, a summary ordinal of 1 against
            // this favor's tripOrdinal of 2 counts as earlier.
            val comesEarlierInTrip = summaryOrdinal != null && summaryOrdinal < tripOrdinal
            if (isInProgress && (comesEarlierInTrip || getStage() == FavorStage.RETURN)) {
                return false
            }
        }
        return true
    }
    
    fun selectHeader(favor: Favor): DranoTroHeader {
        return when {
            // This case is checked first, so a blocked return shows no buttons even when the
            // merchant has a phone.
            favor.canReturnToStore().not() -> returnToStore
            // Directions always comes first with Primary style, and call store is added second
            // with Secondary style.
            favor.hasMerchantPhone() -> returnToStore.copy(
                actionButtons = listOf(
                    DranoTroActionButton(
                        title = resource(R.string.directions_button_text),
                        type = DranoTroActionButtonType.DirectionsToStore,
                        style = DranoTroActionButtonStyle.Primary,
                    ),
                    DranoTroActionButton(
                        title = resource(R.string.call_store_button_text),
                        type = DranoTroActionButtonType.CallStore,
                        style = DranoTroActionButtonStyle.Secondary,
                    )
                )
            )
            else -> returnToStore.copy(
                actionButtons = listOf(
                    DranoTroActionButton(
                        title = resource(R.string.directions_button_text),
                        type = DranoTroActionButtonType.DirectionsToStore,
                        style = DranoTroActionButtonStyle.Primary,
                    )
                )
            )
        }
    }
}
