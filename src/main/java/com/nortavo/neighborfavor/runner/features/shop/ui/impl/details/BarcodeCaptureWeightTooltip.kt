/*
 * Draws a weight tooltip as a column: a short, faint vertical bar above the tooltip icon, both in
 * the theme's outline color.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import theme.AppTheme

internal object BarcodeCaptureWeightTooltip {

    @Composable
    fun render() {
        Column {
            // The bar is 2dp by 18dp and drawn at 30% opacity. Padding comes before width, so the
            // box is 8 + 2 + 6 = 16dp wide. The background comes after the size, so only the inner
            // 2dp stroke is painted, and it sits 1dp right of the box's center.
            Box(
                modifier = Modifier
                    .alpha(0.3f)
                    .padding(start = 8.dp, end = 6.dp)
                    .height(18.dp)
                    .width(2.dp)
                    .background(AppTheme.colors.outline, RoundedCornerShape(1.dp))
                    .align(Alignment.CenterHorizontally),
            )
            // Only the bar asks for horizontal centering. The icon keeps the Column's default
            // start alignment.
            Icon(
                painterResource(R.drawable.ic_weight_tooltip),
                contentDescription = "weigh tooltip",
                tint = AppTheme.colors.outline,
            )
        }
    }
}
