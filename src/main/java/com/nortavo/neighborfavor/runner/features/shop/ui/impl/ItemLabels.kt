package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.UiText
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import theme.AppTheme
import ui.string.compose.asString

/**
 * Shows the item's location labels one after another; [separator] is placed between two labels,
 * never before the first or after the last.
 */
@Composable
fun ItemLabels(labels: List<UiText>, separator: @Composable () -> Unit) {
    labels.forEachIndexed { index, label ->
        if (index > 0) separator()
        Text(
            text = label.asString(),
            modifier = Modifier.testTagAsResourceId("item_location_label"),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.subtitleStyle
        )
    }
}

/**
 * The same labels row, called on the label list itself.
 */
@Composable
fun List<UiText>.LabelList(separator: @Composable () -> Unit) = ItemLabels(this, separator)
