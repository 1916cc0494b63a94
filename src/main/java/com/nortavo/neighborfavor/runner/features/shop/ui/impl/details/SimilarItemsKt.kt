/*
 * Renders a collapsible similar-items section: a clickable header row, then, only while expanded,
 * a horizontal lazy row with one cell per preferred item. The expanded flag lives in this
 * composable, starts from similarItems.expanded, and is toggled by the header's click callback.
 * Each cell shows a thumbnail, a description of up to three lines, and a bold location only when
 * one exists.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.text.UiText
import app.shop.SimilarItems
import ui.string.compose.asString
import theme.AppTheme
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.data.api.PreferredItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ImageWithQuantity

@Composable
fun SimilarItems(similarItems: SimilarItems) {
    // Keying remember on similarItems resets the flag to similarItems.expanded whenever a
    // different value is passed in. Local toggles persist only while the same value keeps
    // arriving.
    var expanded by remember(similarItems) { mutableStateOf(similarItems.expanded) }
    Header(
        image = similarItems.image,
        title = similarItems.title,
        expanded = expanded,
        onClick = { expanded = !expanded },
    )
    // When collapsed, the LazyRow leaves composition, so its scroll position is lost and starts
    // from the first item on the next expand.
    if(expanded) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ){
            // No key lambda is given, so cells are matched to items by position in the list.
            items(similarItems.items) { item ->
                SimilarItemCell(preferredItem = item)
            }
        }
    }
}

@Composable
private fun Header(
    @DrawableRes image: Int,
    title: UiText,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is the click target, not just the chevron, so tapping the icon or title also
    // toggles.
    Row(
        modifier = Modifier
            .testTagAsResourceId("similar_items_header")
            .clickable(onClick = onClick),
    ) {
        Icon(
            painter = painterResource(image),
            contentDescription = "similar items",
            modifier = Modifier
                .height(50.dp)
                .align(Alignment.CenterVertically),
            tint = AppTheme.colors.iconPrimary
        )
        Text(
            text = title.asString(),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.subtitle
        )
        // The chevron turns 90 degrees clockwise when expanded. Its content description names the
        // action a tap would perform: collapse when open, expand when closed.
        Icon(
            painter = painterResource(ShopDrawables.ic_chevron_right),
            contentDescription = if (expanded) "collapse" else "expand",
            modifier = Modifier
                .testTagAsResourceId("similar_items_chevron")
                .align(Alignment.CenterVertically)
                .rotate(if (expanded) EXPANDED_ROTATION else COLLAPSED_ROTATION),
            tint = AppTheme.colors.iconSecondary
        )
    }
}

@Composable
private fun SimilarItemCell(preferredItem: PreferredItem) {
    // width(154.dp) comes before fillMaxWidth, so the incoming maximum is already 154dp and every
    // cell ends up exactly 154dp wide.
    Column(modifier = Modifier
        .padding(top = 16.dp)
        .width(width = 154.dp)
        .fillMaxWidth()) {
        ImageWithQuantity(
            imageThumbUrl = preferredItem.imageUrl,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = preferredItem.description,
            color = AppTheme.colors.textPrimary,
            maxLines = 3,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(8.dp))
        // With no location, the 8dp spacer above is still emitted and becomes trailing space at
        // the bottom of the cell.
        preferredItem.location?.let {
            Text(
                text = it,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.subtitle
            )
        }
    }
}

/**
 * Rotation angles in degrees for the header chevron, selected by the expanded flag.
 */
private const val COLLAPSED_ROTATION = 0f
private const val EXPANDED_ROTATION = 90f
