/*
 * Renders one compact shop item row from an ItemDetailsState.ReducedDetails value: an optional
 * image, a text column with title and description, and a delete button shown only when the state
 * allows it. The onDelete callback is handed unchanged to that button's click handler, so the row
 * itself holds no state.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.shop.ItemDetailsState
import ui.string.compose.asString
import theme.AppTheme

@Composable
fun ReducedItemDetails(itemDetails: ItemDetailsState.ReducedDetails, onDelete: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is drawn only when imageRes is non-null; its slot is otherwise left out
        // entirely, and the column padding below is the only thing that changes.
        itemDetails.imageRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .height(50.dp)
                    .align(alignment = Alignment.CenterVertically),
                contentScale = ContentScale.FillWidth
            )
        }
        // weight(1f) gives the column all width left between the image and the delete button,
        // pushing the button to the end edge; start padding is 16dp after an image and 66dp when
        // there is none.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = if (itemDetails.imageRes != null) 16.dp else 66.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            run {
                // Each title part is resolved with asString and joined by " • ", so ["A", "B"]
                // shows "A • B", one part shows alone, and an empty list shows empty text.
                Text(
                    text = itemDetails.title.map { it.asString() }.joinToString(" • "),
                    style = AppTheme.typography.subtitle1,
                )
            }
            run {
                // The description parts are joined the same way, but this text also gets 4dp
                // vertical padding and the onSurface color.
                Text(
                    text = itemDetails.description.map { it.asString() }.joinToString(" • "),
                    modifier = Modifier.padding(
                        vertical = 4.dp
                    ),
                    color = AppTheme.colors.onSurface,
                    // Checked items are shown struck through
                    style = AppTheme.typography.subtitle1.copy(
                        textDecoration = if (itemDetails.isUnavailable) TextDecoration.LineThrough else TextDecoration.None
                    )
                )
            }

        }
        // Without canDeleteItem no button is composed and no space is kept for it, so the text
        // column reaches the end edge.
        if (itemDetails.canDeleteItem) {
            DeleteIconButton(onDelete)
        }
    }
}

@Composable
private fun DeleteIconButton(onDelete: () -> Unit) {
    // A click calls onDelete directly, with no confirmation step.
    IconButton(
        onClick = onDelete,
        content =   {
            Icon(
                Icons.Filled.Delete,
                contentDescription = "",
            )
        }
    )
}
