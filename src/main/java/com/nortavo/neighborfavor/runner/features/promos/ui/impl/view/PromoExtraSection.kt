/*
 * Shows an optional title above an optional body in a full-width column padded by contentPadding.
 * Each line is left out entirely when its value is null.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.contentPadding

@Composable
fun PromoExtraInfoSection(
    title: String?,
    body: String?,
    modifier: Modifier = Modifier
) {
    // spacedBy adds its 4dp only between children that are actually composed. With just one
    // non-null value there is no gap, and with both null the empty column still takes up its
    // padding.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding)
    ) {
        // A null title is skipped rather than drawn as empty text, so the body moves up to the
        // top.
        if (title != null) {
            Text(
                text = title,
                style = AppTheme.typography.title,
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.colors.textPrimary
            )
        }

        // A null body is skipped, so a title with no body is followed by no gap.
        if (body != null) {
            Text(
                text = body,
                style = AppTheme.typography.body,
                fontWeight = FontWeight.Normal,
                color = AppTheme.colors.textPrimary
            )
        }
    }
}
