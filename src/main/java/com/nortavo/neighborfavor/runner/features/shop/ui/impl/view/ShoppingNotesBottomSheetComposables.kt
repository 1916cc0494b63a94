/*
 * Holds two ready-made composable lambdas for a shopping-notes bottom sheet. One renders the notes
 * content and the other draws a round close icon.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import theme.AppTheme

object ShoppingNotesBottomSheetComposables {

    /**
     * ShoppingNotesContent is given an empty trailing lambda, so whatever that callback would
     * trigger does nothing through this value.
     */
    val sheetContentLambda: @Composable () -> Unit = {
        ShoppingNotesContent {}
    }

    /**
     * Only draws the icon and handles no clicks itself. The 24dp corners clamp to fully round on a
     * 32dp square, and padding after the background insets the glyph 4dp.
     */
    val dismissButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ShopDrawables.xmark),
            contentDescription = "dismiss",
            modifier = Modifier
                .size(32.dp)
                .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(24.dp))
                .padding(4.dp),
            tint = AppTheme.colors.iconPrimary
        )
    }
}
