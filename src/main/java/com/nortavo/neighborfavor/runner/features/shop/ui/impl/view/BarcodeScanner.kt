/*
 * Holds ready-made composable lambdas for an item-location bottom sheet: a headline title, a full
 * BottomSheetContent rendering and a round dismiss icon. Each is a val of function type, so
 * callers invoke or pass it with no arguments except the title string. The sheet lambda builds a
 * ShopItem from fixed literal values and wires every callback to an empty lambda, so nothing it
 * shows reacts to taps.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.literal
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import theme.AppTheme

object BarcodeScanner {
    /**
     * The caller supplies the heading text. The test tag is exposed as a resource id so UI tests
     * can find this node by that id.
     */
    val itemLocationTitleContent: @Composable (String) -> Unit =
        { title ->
            Text(
                modifier = Modifier.testTagAsResourceId("location_header_title"),
                text = title,
                style = AppTheme.typography.headline,
            )
        }

    /**
     * The ShopItem is constructed anew each time this lambda runs. mapPreview, size,
     * averageWeight, pickQuantityLabel and substitutionDetails are null and scans is 0, so this
     * renders an unscanned, not-shopped, in-stock item.
     */
    val itemLocationPreviewContent: @Composable () -> Unit =
        {
            BottomSheetContent(
                item =
                    ShopItem(
                        id = "ProductId1",
                        name = literal("Acme Tomato ketchup with pickles and more pickles, 20oz"),
                        image = "https://via.placeholder.com/145",
                        locationLabel = literal("In Produce"),
                        aisleDetails = listOf(literal("Aisle A"), literal("Side A")),
                        locationDetails = listOf(literal("Section 10"), literal("Shelf 3")),
                        locationLabels = listOf(literal("Aisle A"), literal("Side A")),
                        mapPreview = null,
                        quantityLabel = literal("2x"),
                        quantityUnit = QuantityUnit.EACH,
                        pickQuantityLabel = null,
                        status = ShopItem.Status.NOT_SHOPPED,
                        size = null,
                        averageWeight = null,
                        isInStock = true,
                        category = literal("Condiments"),
                        substitutionDetails = null,
                        scans = 0.0f,
                    ),
                modifier = Modifier,
                goToDetails = {},
                onDismiss = {},
            )
        }

    /**
     * Modifier order matters here. size fixes a 32dp box, background fills all of it, and
     * padding(4.dp) then leaves 24dp for the glyph. The 24dp corner radius exceeds half of 32dp,
     * so Compose clamps it and the background draws as a circle. No click handler is attached.
     */
    val auditScreenContent: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(ShopDrawables.xmark),
                contentDescription = "dismiss in-store map view",
                modifier = Modifier.testTagAsResourceId("dismiss_map_button").size(32.dp).background(
                    color = AppTheme.colors.iconButtonBackground,
                    shape = RoundedCornerShape(24.dp),
                ).padding(4.dp),
                tint = AppTheme.colors.iconTint,
            )
        }
}
