/*
 * Renders the neighborhood overlay bottom sheet from one NeighborhoodSelectionOverlayEvent. It
 * hides several overlay groups, then decides whether the inset card list is shown and which cards
 * go into it. Cards are appended in a fixed order through the inherited bind method and
 * addInsetCard: market closed, enable notifications, then at most one bonus card. Taps go to the
 * two constructor callbacks, with bonus taps tagged by a string.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.content.Context
import android.view.View
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodSelectionOverlayEvent
import app.databinding.NeighborhoodOverlayBinding

class NeighborhoodOverlayBuilder(
    private val event: NeighborhoodSelectionOverlayEvent,
    private val bonusListOnClick: (String) -> Unit,
    private val enableNotificationOnClick: () -> Unit,
) : BottomSheetBuilder2 {
    fun render(context: Context, binding: NeighborhoodOverlayBinding) {
        binding.apply {
            // Each render starts by hiding these four views, and nothing in this method makes them
            // visible again.
            overlayGroup.visibility = View.GONE
            overlayNeighborhoodHotspotGroup.visibility = View.GONE
            overlayBottomCardLayout.neighborhoodBottomCardClose.visibility = View.GONE
            overlayNeighborhoodLookingForFavorsLayout.visibility = View.GONE

            // The list is hidden only when there is nothing to show: notifications are on, there
            // are no bonus neighborhoods, there are no upcoming bonuses and no market is closed.
            // For example, notifications on with one bonus neighborhood still shows the list.
            if (event.enabledNotifications &&
                event.bonusNeighborhoods.isEmpty() &&
                !event.upcomingBonuses &&
                event.marketClosedInfo == null
            ) {
                overlayInsetCardListLayout.neighborhoodInsetCardList.visibility = View.GONE
            } else {
                overlayInsetCardListLayout.neighborhoodInsetCardList.visibility = View.VISIBLE
                // The market-closed card is added first, so it sits at the top of the list.
                event.marketClosedInfo?.let { marketClosedInfo ->
                    bind(context, marketClosedInfo, overlayInsetCardListLayout)
                }

                if (!event.enabledNotifications) {
                    overlayInsetCardListLayout.addInsetCard(
                        title = context.getString(R.string.more_enable_notifications_label),
                        body = context.getString(R.string.more_enable_notifications_description),
                        icon = R.drawable.outline_desktop_notifications_24,
                        rightIcon = R.drawable.baseline_chevron_right_24,
                        bodyMaxLines = ENABLE_NOTIFICATIONS_BODY_MAX_LINE,
                        onClick = enableNotificationOnClick
                    )
                }
                // Bonus neighborhoods take priority over upcoming bonuses. The count both picks
                // the plural form and fills the title, so three neighborhoods give the plural form
                // with 3. The body joins the names with commas and is limited to the default
                // single line.
                if (event.bonusNeighborhoods.isNotEmpty()) {
                    val bonusNeighborhoodSize = event.bonusNeighborhoods.size
                    overlayInsetCardListLayout.addInsetCard(
                        title = context.resources.getQuantityString(
                            R.plurals.bonus_list_neighborhoods_inset_card_title,
                            bonusNeighborhoodSize,
                            bonusNeighborhoodSize
                        ),
                        body = event.bonusNeighborhoods.joinToString(", "),
                        icon = R.drawable.money_req_arrow,
                        rightIcon = R.drawable.outline_chevron_right_24,
                        onClick = {
                            bonusListOnClick.invoke("bonus_inset_card__press")
                        }
                    )
                } else if (event.upcomingBonuses) {
                    overlayInsetCardListLayout.addInsetCard(
                        title = context.getString(R.string.upcoming_bonus_inset_card_title),
                        body = context.getString(R.string.upcoming_bonus_inset_card_body),
                        icon = R.drawable.icon_nhc_money_default,
                        rightIcon = R.drawable.outline_chevron_right_24,
                        bodyMaxLines = BODY_MAX_LINES,
                        onClick = { bonusListOnClick.invoke("bonus_upcoming_inset_card__press") }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Body line limits per card: two for the upcoming bonus card and four for the
         * enable-notifications card.
         */
        private const val BODY_MAX_LINES = 2
        private const val ENABLE_NOTIFICATIONS_BODY_MAX_LINE = 4
    }
}
