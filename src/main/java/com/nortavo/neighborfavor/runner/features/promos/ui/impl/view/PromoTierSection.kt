/*
 * Lays out a promo tier as one row, with the title and an optional body stacked on the left and an
 * optional 20dp image on the right, centred vertically.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.nortavo.neighborfavor.runner.tools.imageutils.pngImageUrlSquare
import theme.AppSpacing
import theme.AppTheme

@Composable
fun PromoTierSection(
    title: String,
    body: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppSpacing.sectionPadding())
    ) {
        // weight(1F) gives the text column all the width the image leaves, so long text wraps
        // instead of pushing the image out of the row.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                color = AppTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                style = AppTheme.typography.h6
            )
            // A null or empty body adds no second Text, and the null check lets body pass as a
            // non-null String.
            if (!body.isNullOrEmpty()) {
                Text(
                    text = body,
                    color = AppTheme.colors.onSurface,
                    fontWeight = FontWeight.ExtraLight,
                    style = AppTheme.typography.body2
                )
            }
        }
        // Only null skips the image, so an empty URL still goes to the loader.
        if (imageUrl != null) {
            // The URL asks for the same 20dp square the image is shown at, and the null
            // description hides it from screen readers.
            AsyncImage(
                model = imageUrl.pngImageUrlSquare(sizeDp = 20.dp),
                contentDescription = null,
                modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
            )
        }
    }
}
