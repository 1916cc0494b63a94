/*
 * Adds one informational inset card describing a closed market to an inset card list, with the
 * market name as the title and the hours and message as the body.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.content.Context
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.MarketClosedInfo
import app.databinding.NeighborhoodInsetCardListBinding
import uitext.resolveText

interface BottomSheetBuilder2 {
    fun bind(context: Context, marketClosedInfo: MarketClosedInfo, binding: NeighborhoodInsetCardListBinding) {
        binding.addInsetCard(
            title = context.resolveText(marketClosedInfo.marketName),
            body = buildString {
                // If hours are null but a message is present, the body starts with a newline; if
                // both are null, the body is empty.
                marketClosedInfo.marketHours?.let { append(context.resolveText(it)) }
                marketClosedInfo.message?.let { append("\n${context.resolveText(it)}") }
            },
            bodyMaxLines = 5,
            icon = R.drawable.outline_info_24,
            onClick = {}
        )
    }
}
