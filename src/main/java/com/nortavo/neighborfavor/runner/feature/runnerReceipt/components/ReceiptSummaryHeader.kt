/*
 * Builds a centred, full-width header for the receipt summary. It shows a decorative quote-mark
 * icon, a headline, a subtitle and a caption, each read from resources. It takes only a modifier
 * and has no state or callbacks. Fixed space16 gaps sit above and below the icon and between the
 * headline and subtitle.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import theme.AppTheme
import theme.iconSize
import theme2.space16
import theme2.space8

@Composable
fun ReceiptSummaryHeader(modifier: Modifier = Modifier) {
    // fillMaxWidth is added after the caller's modifier, so the column fills whatever width that
    // modifier leaves.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column has no vertical padding of its own, so this spacer is the only gap above the
        // icon.
        Spacer(modifier = Modifier.size(space16))
        Image(
            imageVector = ImageVector.vectorResource(id = favor.common.R.drawable.ic_quote_mark),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )
        Spacer(modifier = Modifier.size(space16))
        // The column only centres the Text box. TextAlign.Center also centres each wrapped line
        // inside the space16 horizontal inset.
        Text(
            text = stringResource(favor.common.R.string.receipt_empty_card_subheader),
            modifier = Modifier.padding(horizontal = space16),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )
        Spacer(modifier = Modifier.size(space16))
        Text(
            text = stringResource(favor.common.R.string.subtitle1_receipt_card),
            modifier = Modifier.padding(horizontal = space16),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
        // No spacer comes before this caption, so it sits directly under the subtitle. The
        // trailing space8 is its only gap below.
        Text(
            text = stringResource(favor.common.R.string.activity_invite_business_skip),
            modifier = Modifier.padding(horizontal = space16),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
        )
        Spacer(modifier = Modifier.size(space8))
    }
}
