/*
 * Draws a low-stock warning pill: a warning-triangle icon and a bold localized label on a
 * warning-coloured background. The row is only as wide as its content and 32 dp tall. Its
 * horizontal padding is uneven: 8 dp before the icon, the theme's icon-text spacing between the
 * icon and label, and 12 dp after the label.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import theme.AppTheme
import theme.iconTextSpacing

@Composable
fun LowStock(modifier: Modifier = Modifier) {
    // The 16 dp corner radius is half the 32 dp height, so both ends of the pill are fully
    // rounded.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(32.dp)
            .background(AppTheme.colors.warningBackground, RoundedCornerShape(16.dp))
    ) {
        // The content description is null, so accessibility services skip the icon. The text label
        // next to it carries the meaning.
        Icon(
            painter = painterResource(ShopDrawables.ic_warning_triangle),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp),
            tint = AppTheme.colors.warning
        )

        Spacer(modifier = Modifier.size(iconTextSpacing))

        // Like the icon, the label is centred vertically within the fixed 32 dp row.
        Text(
            text = stringResource(ShopStrings.label_low_stock),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 12.dp),
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.labelMedium,
        )
    }
}
