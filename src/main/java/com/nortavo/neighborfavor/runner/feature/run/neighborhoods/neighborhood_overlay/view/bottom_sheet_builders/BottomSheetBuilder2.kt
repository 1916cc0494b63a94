/*
 * Supplies a default bind method that turns a MarketClosedInfo into one inset card. It resolves
 * the card's text against the given Context and appends the card to the inset list.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.content.Context
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.MarketClosedInfo
import app.databinding.NeighborhoodInsetCardListBinding
import app.ui.text.resolveText

interface BottomSheetBuilder2 {
    fun bind(context: Context, marketClosedInfo: MarketClosedInfo, binding: NeighborhoodInsetCardListBinding) {
        binding.addInsetCard(
            title = with(context) { marketClosedInfo.marketName.resolveText() },
            body = buildString {
                marketClosedInfo.marketHours?.let { append(with(context) { it.resolveText() }) }
                // The message goes on a new line after the hours. If the hours are null, the body
                // starts with that newline, and if both are null the body is empty.
                marketClosedInfo.message?.let { append("\n${with(context) { it.resolveText() }}") }
            },
            bodyMaxLines = 5,
            icon = R.drawable.outline_info_24,
            onClick = {}
        )
    }
}
