/*
 * Shows a centered message for a finished shop, stacked vertically with fixed gaps. It has a
 * success-tinted icon, a title, and a body whose wording depends on the express flag.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import theme.AppTheme

@Composable
internal fun ShoppingComplete(isHebExpress: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxWidth follows, so any width the caller already
    // set still limits the column.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is a fixed English string rather than a string resource, so it
        // is not localized.
        Icon(
            painter = painterResource(ShopDrawables.ic_shopped_complete),
            contentDescription = "Shop action complete",
            tint = AppTheme.colors.iconSuccess
        )
        // The 16.dp gap sets the icon apart from the title, while the later 8.dp gap keeps title
        // and body close together.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.testTagAsResourceId("shop_complete_title"),
            text = stringResource(ShopStrings.title_shopping_complete),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            modifier = Modifier.testTagAsResourceId("shop_complete_body"),
            text = stringResource(
                if (isHebExpress) {
                    ShopStrings.express_body_shopping_complete
                } else {
                    ShopStrings.shop_and_deliver_body_shopping_complete
                }
            ),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}
