package app.satisfaction.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import j1.B_2
import theme.TuxedoTheme

/**
 * As a ColumnScope extension this can only be called inside a Column, so the two texts always
 * stack vertically.
 */
@Composable
fun ColumnScope.renderHeader(title: String, subtitle: String) {
    Text(
        text = title,
        color = TuxedoTheme.colors.text,
        fontWeight = B_2.b.b(),
        style = TuxedoTheme.typography.headline
    )

    // The 8dp top padding separates the subtitle from the title above it.
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = subtitle,
        color = TuxedoTheme.colors.text,
        fontWeight = B_2.b.h(),
        style = TuxedoTheme.typography.body
    )
}
