/*
 * Renders one promo as a themed card: a text column with the bold name and an optional subtitle
 * sits beside an optional small icon, and an optional progress section sits below. The nullable
 * fields of Promo and its showEventProgress flag decide which parts appear. A null subtitle or
 * image URL simply draws nothing in its place.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.background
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.nortavo.neighborfavor.runner.tools.imageutils.pngImageUrlSquare
import promo.Promo
import theme.AppTheme

@Composable
fun SecondaryPromoItem(modifier: Modifier = Modifier, promo: Promo) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .padding(AppTheme.spacing.medium)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the row width the icon leaves, so long names
            // wrap and are cut at two lines instead of pushing the icon out of the row. The end
            // padding keeps a gap between the text and the icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = AppTheme.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = (promo.name),
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.6.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title
                )
                promo.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = AppTheme.colors.textPrimary,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.body,
                    )
                }
            }
            // The image URL is requested square at 20.dp, the same size it is shown at. A null
            // contentDescription leaves the icon unannounced by screen readers.
            promo.imageUrl?.let {
                AsyncImage(
                    model = it.pngImageUrlSquare(20.dp),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // The progress section is only added when showEventProgress is true, with a 14.dp gap
        // above it to separate it from the row.
        if (promo.showEventProgress) {
            PromosProgressSection(
                modifier = Modifier.padding(top = 14.dp),
                promo = promo,
            )
        }
    }
}
