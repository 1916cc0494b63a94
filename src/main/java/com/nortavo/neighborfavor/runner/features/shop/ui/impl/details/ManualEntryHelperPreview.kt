package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R.string as ShopStrings
import theme.AppTheme

/**
 * Small hint chip shown over the barcode capture, pointing the shopper at manual entry.
 */
@Composable
internal fun showManualEntryHelperPreview() {
    Text(
        text = stringResource(ShopStrings.scale_instructions_alternative),
        style = AppTheme.typography.bodySmall,
        color = AppTheme.colors.outline,
        modifier = Modifier
            .testTagAsResourceId("barcode_capture_manual_entry_helper")
            .background(AppTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
