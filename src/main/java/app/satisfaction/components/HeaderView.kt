/*
 * Stacks a bold headline-style title over a semi-bold body-style subtitle. It extends ColumnScope,
 * so it can only be called inside a Column, and that Column does the stacking.
 */
package app.satisfaction.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import theme.AppTheme

@Composable
fun ColumnScope.renderHeader(title: String, subtitle: String) {
    Text(
        text = title,
        color = AppTheme.colors.text,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.headline
    )

    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = subtitle,
        color = AppTheme.colors.text,
        fontWeight = FontWeight.SemiBold,
        style = AppTheme.typography.body
    )
}
