/*
 * Renders the top block of a promo's details: a two-line headline with an optional small square
 * icon to its right, then the event progress section when the promo flags it. Everything is read
 * from the passed Promo and no state is kept here.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.nortavo.neighborfavor.runner.tools.imageutils.pngImageUrlSquare
import theme.AppTheme
import designsystem.contentSpacing
import promo.Promo

@Composable
internal fun PrimaryPromoDetailsTop(
    modifier: Modifier = Modifier,
    promo: Promo
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Row {
            // The 1f weight gives the title all the width the icon leaves. A long title ellipsizes
            // after two lines instead of pushing the icon out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = promo.detailsTitle,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.headline,
            )
            // With no imageUrl, no icon is drawn. Otherwise the URL is requested as a 20dp square
            // PNG to match the 20dp drawn width, and the icon is centred vertically against the
            // title.
            promo.imageUrl?.let {
                AsyncImage(
                    model = pngImageUrlSquare(it, 20.dp),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 14.dp)
                        .width(20.dp),
                )
            }
        }
        // This block's progress section gets 14dp top padding; the list item uses 10dp.
        if (promo.showEventProgress) {
            PromosProgressSection(
                modifier = Modifier.padding(top = 14.dp),
                promo = promo
            )
        }
    }
}
