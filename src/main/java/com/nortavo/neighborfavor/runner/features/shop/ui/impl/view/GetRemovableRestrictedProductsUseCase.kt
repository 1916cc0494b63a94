/*
 * Holds composable lambdas for an order information dialog: a bold localized title, a centered
 * OrderInfoDialog body built from fixed literal values, and a Surface in the theme's surface color
 * that wraps that body.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.text.literal
import design.dialog.AppDialog
import font.FontWeightValue
import theme.AppTheme
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings

object GetRemovableRestrictedProductsUseCase {
    val orderInfoTitleContent: @Composable () -> Unit =
        {
            AppDialog.DialogTitle(
                title = stringResource(ShopStrings.order_information),
                weight = FontWeightValue.Bold,
            )
        }

    val orderInfoBodyContent: @Composable () -> Unit =
        {
            Box(contentAlignment = Alignment.Center) {
                // onDismiss is empty, so a dismiss action inside the dialog has no effect here.
                OrderInfoDialog(
                    orderId = literal("1234534234"),
                    customerName = literal("CODE:XYZ"),
                    onDismiss = {},
                )
            }
        }

    /**
     * orderInfoBodyContent is read when this lambda runs, not when the object initializes, so the
     * order in which these properties are declared does not affect it.
     */
    val orderInfoSheetContainer: @Composable () -> Unit =
        {
            Surface(
                color = AppTheme.colors.surface,
                content = orderInfoBodyContent,
            )
        }
}
