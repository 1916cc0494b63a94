/*
 * Shows three equal-width action buttons for a receipt summary: discount, fees and items. Each
 * button reports its own ReceiptAction through the one actionOnClick callback, so the caller
 * decides what each action does. The three buttons share the same icon placement, text style,
 * background and flat elevation, and fixed spacers keep them apart. The caller's modifier gets
 * only the horizontal padding added here.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptAction
import app.favor.button.FavorButton
import app.button.AppButtonDefaults
import theme.AppTheme
import theme.buttonSpacing
import theme2.space16

@Composable
fun ReceiptSummaryActionButtons(modifier: Modifier = Modifier, actionOnClick: (ReceiptAction) -> Unit) {
    // The caller's modifier comes first in the chain, so any size or position it sets applies
    // outside the space16 horizontal inset added after it.
    Row(
        modifier.padding(horizontal = space16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This one placement is shared by all three buttons, so every icon sits top-centre over
        // its label.
        val placement = ButtonIcon.Placement.TopCenter

        // Each button uses weight(1f), so the row width left after the two buttonSpacing gaps is
        // split evenly into thirds, whatever the label lengths.
        FavorButton(
            text = stringResource(favor.common.R.string.responsive_item_receipt_discount),
            icon = ButtonIcon(painterResource(favor.common.R.drawable.ic_discount), placement),
            textStyle = AppTheme.typography.button.copy(color = AppTheme.colors.onPrimary),
            backgroundColor = AppTheme.colors.onBackground,
            onClick = { actionOnClick(ReceiptAction.OnAddDiscount) },
            modifier = Modifier.weight(1f),
            elevation = AppButtonDefaults.flatButtonElevation()
        )

        // Spacers sit only between buttons, so the row's outer edges get just the space16 padding.
        Spacer(modifier = Modifier.size(buttonSpacing))

        FavorButton(
            text = stringResource(favor.common.R.string.activity_cash_summary_card_fees_title),
            icon = ButtonIcon(painterResource(favor.common.R.drawable.ic_fees), placement),
            textStyle = AppTheme.typography.button.copy(color = AppTheme.colors.onPrimary),
            backgroundColor = AppTheme.colors.onBackground,
            onClick = { actionOnClick(ReceiptAction.OnAddFee) },
            modifier = Modifier.weight(1f),
            elevation = AppButtonDefaults.flatButtonElevation()
        )

        Spacer(modifier = Modifier.size(buttonSpacing))

        // This last button sends OnAddItem and has no spacer after it.
        FavorButton(
            text = stringResource(favor.common.R.string.activity_menu_categories_items),
            icon = ButtonIcon(painterResource(favor.common.R.drawable.ic_item_bag), placement),
            textStyle = AppTheme.typography.button.copy(color = AppTheme.colors.onPrimary),
            backgroundColor = AppTheme.colors.onBackground,
            onClick = { actionOnClick(ReceiptAction.OnAddItem) },
            modifier = Modifier.weight(1f),
            elevation = AppButtonDefaults.flatButtonElevation()
        )
    }
}
