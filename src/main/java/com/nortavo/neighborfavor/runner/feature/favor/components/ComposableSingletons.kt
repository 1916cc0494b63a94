/*
 * Holds fixed composable lambdas as object properties, so each lambda is built once and reused.
 * One renders BottomSheetContent with a hard-coded banner and a single detail entry. Another wraps
 * that content in a Surface. The third draws a close icon on a rounded, surface-colored
 * background.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.favor.ui.BannerUiData
import app.favor.ui.FavorDetailUiData
import com.nortavo.neighborfavor.runner.R
import theme.AppTheme
import theme.iconPadding
import theme.iconSize
import theme2.space24
import kotlin.collections.listOf

object ComposableSingletons {
    /**
     * The dismiss callback is empty, so dismissing the sheet from this content runs no code.
     */
    val notificationLambda: @Composable () -> Unit = {
        BottomSheetContent(
            bannerUiData = BannerUiData(
                bannerTitle = "This order requires ID at dro off.",
                bannerDescription = "Whatever the description is for the product line let’s put it right.",
                warningId = "id", //ICON MAPPING
                dranoTro = listOf(
                    FavorDetailUiData(
                        title = "Order Ready for Pickup",
                        description = "Head directly to the merchant. The order is being prepared by the merchant."
                    )
                )
            ),
            onDismissSheet = {}
        )
    }


    /**
     * Reuses notificationLambda as the Surface content, so any change to that lambda also shows
     * here.
     */
    val surfaceLambda: @Composable () -> Unit = {
        Surface(
            content = notificationLambda
        )
    }

    /**
     * Modifier order matters here: size fixes the outer box first, background fills that box with
     * rounded corners, and padding then insets the glyph.
     */
    val dismissIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            "dismiss",
            modifier = Modifier
                .size(iconSize)
                .background(AppTheme.colors.surface, RoundedCornerShape(space24))
                .padding(iconPadding),
            tint = AppTheme.colors.onSurface
        )
    }
}
