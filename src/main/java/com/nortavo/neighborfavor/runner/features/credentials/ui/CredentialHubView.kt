/*
 * Builds tappable list rows with Jetpack Compose. CredentialCTACell lays out its own row: a themed
 * icon, a text column with a description and a status line in a caller-chosen color, and a
 * trailing caret. NeedBags and WebCell instead pass a FavorCell model to ComposableFavorCell, and
 * differ in title color, trailing icon and border. None of them keeps state, and each reports taps
 * only through its callback.
 */
package com.nortavo.neighborfavor.runner.features.credentials.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.content.ImageContent
import app.content.MainContentOptions
import app.content.RowOption
import app.content.TitleOptions
import favor.cell.composables.ComposableFavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import theme.AppTheme
import theme.iconSize
import theme.iconSpacing
import com.nortavo.neighborfavor.runner.R

@Composable
fun CredentialCTACell(
    modifier: Modifier = Modifier,
    @DrawableRes iconDrawable: Int,
    descriptionText: String,
    statusText: String,
    @ColorRes statusColor: Int,
    onCTAClick: () -> Unit
) {
    // The tap handler is added after the caller's modifier, so the whole row, from the icon to the
    // caret, triggers onCTAClick.
    Row(
        modifier.clickable { onCTAClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks this icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = iconDrawable),
            null,
            Modifier.size(iconSize),
            AppTheme.colors.icon
        )
        Spacer(modifier = Modifier.width(iconSpacing))
        // Weight 1f comes from the Row scope and gives this column all the width the two icons
        // leave, which keeps the caret at the right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(text = descriptionText, style = AppTheme.typography.body)
            // Only the status line takes the caller's color resource; the description above sets
            // no color of its own.
            Text(
                text = statusText,
                style = AppTheme.typography.caption,
                color = colorResource(statusColor)
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_caret_right_blue),
            contentDescription = null,
            tint = AppTheme.colors.icon
        )
    }
}

@Composable
fun NeedBags(onClick: () -> Unit) {
    // Unlike WebCell, the title uses the theme's icon color and the bottom border is turned off
    // explicitly.
    ComposableFavorCell(
        FavorCell(
            mainContentOptions = MainContentOptions(
                titleOptions = TitleOptions(title = stringResource(R.string.item_need_bags), color = AppTheme.colors.icon)
            ),
            rightOption = RowOption.Icon(
                leadingIcon = ImageContent.ResourceImageContent(resId = R.drawable.ic_arrow_right_up_small_blue)
            ),
            bottomBorder = FavorCell.BottomBorderType.NONE,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clickable{ onClick() }
    )
}

@Composable
fun WebCell(text: String, onClick: () -> Unit) {
    ComposableFavorCell(
        FavorCell(
            mainContentOptions = MainContentOptions(
                titleOptions = TitleOptions(title = text)
            ),
            rightOption = RowOption.Icon(
                leadingIcon = ImageContent.ResourceImageContent(resId = R.drawable.ic_caret_right_blue)
            ),
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clickable{ onClick() }
    )
}
