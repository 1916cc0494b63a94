/*
 * Renders a promo as a list entry on the background colour. It shows a bold title row with an
 * optional icon and a trailing caret, then an optional two-line subtitle, an optional one-line
 * description and, when the promo flags it, the event progress section. Each optional text is left
 * out entirely when its Promo field is null. The private title-row helper is called only from the
 * item composable.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.DrawableResources
import com.nortavo.neighborfavor.runner.tools.imageutils.pngImageUrlSquare
import theme.AppTheme
import designsystem.contentSpacing
import promo.Promo

@Composable
internal fun PrimaryPromoItem(
    modifier: Modifier = Modifier,
    promo: Promo,
) {
    // Children are spaced 4dp apart, and the progress section adds its own 10dp top padding, so it
    // sits 14dp below the text above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(contentSpacing),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TitleRow(promo)
        promo.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body,
            )
        }
        // The description uses the secondary text colour and is capped at one line. The subtitle
        // gets the primary colour and two lines.
        promo.description?.let { description ->
            Text(
                text = description,
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body,
            )
        }
        if (promo.showEventProgress) {
            PromosProgressSection(modifier = Modifier.padding(top = 10.dp), promo = promo)
        }
    }
}

@Composable
private fun TitleRow(promo: Promo, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
    ) {
        // The weighted name takes only the space left after the fixed-width icon and caret, so
        // both stay visible while the name ellipsizes after two lines.
        Text(
            modifier = Modifier.weight(1f),
            text = promo.name,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title,
        )
        // Unlike the details view, this icon has no start padding or vertical centring, so it sits
        // at the row's default top alignment beside the name.
        promo.imageUrl?.let {
            AsyncImage(
                model = pngImageUrlSquare(it, 20.dp),
                contentDescription = null,
                modifier = Modifier.width(20.dp),
            )
        }
        // The caret is drawn for every promo, whether or not an icon precedes it.
        Icon(
            painter = painterResource(DrawableResources.ic_nav_caret_sm_right_blue),
            contentDescription = null,
            tint = AppTheme.colors.icon,
        )
    }
}
