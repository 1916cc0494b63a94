/*
 * Shows a product thumbnail loaded asynchronously from a URL inside a rounded, padded background
 * tile. An optional pickup count is overlaid at the tile's end edge, and out-of-stock items are
 * drawn dimmed. The same placeholder drawable covers both the loading and the failed states.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.text.UiText
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.tools.imageutils.pngImageUrl
import theme.AppTheme

@Composable
internal fun ImageWithQuantity(
    modifier: Modifier = Modifier,
    imageThumbUrl: String?,
    @DrawableRes placeholderRes: Int = ShopDrawables.ic_shopitem_placeholder,
    pickupCount: UiText? = null,
    isOutOfStock: Boolean = false,
) {
    // Out-of-stock items are drawn at 30% opacity and every other item at full opacity; only the
    // image is dimmed, not the tile or the overlay.
    val imageAlpha = if (isOutOfStock) OUT_OF_STOCK_ALPHA else 1f
    Box(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .padding(6.dp)
                .background(
                    color = AppTheme.colors.backgroundPrimary,
                    shape = RoundedCornerShape(8.dp),
                ),
        ) {
            // The requested image size matches the 144dp slot the image is drawn in. A null
            // thumbnail URL stays null here and is passed to AsyncImage as its model.
            val imageUrl = imageThumbUrl?.pngImageUrl(size = 144.dp)
            AsyncImage(
                model = imageUrl,
                contentDescription = stringResource(ShopStrings.image_of_the_product),
                modifier = Modifier
                    .size(144.dp)
                    .padding(8.dp)
                    .alpha(imageAlpha)
                    .align(Alignment.CenterStart),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
            )

            // The overlay is added only when a count is given, and it sits in the same inner box,
            // aligned to the opposite side from the image.
            pickupCount?.let {
                ItemQuantityOverlay(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = it,
                )
            }
        }
    }
}

private const val OUT_OF_STOCK_ALPHA = 0.3f
