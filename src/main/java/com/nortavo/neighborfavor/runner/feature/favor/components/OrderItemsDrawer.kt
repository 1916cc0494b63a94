/*
 * Draws a favor's order-items card in Compose. DranoTroOrderListItems walks the list's items and
 * picks a cell for each type: an order item row, a "view as checklist" row or a substitution
 * contact-preference row. Items of any other type draw nothing. An order item cell shows its
 * quantity badge, name, optional size and instruction lines, then nested option rows whose indent
 * and icon come from the option level through getLevelIconRes. A removed item or option keeps its
 * place in the list but has its text struck through.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.favor.ui.FavorUiData
import app.text.resource
import com.nortavo.neighborfavor.runner.R
import dimens.FavorDimens
import theme.AppTheme
import theme.contentPadding
import theme.iconSpacing
import theme.sectionSpacing
import ui.string.compose.asString

/**
 * The top option level. It is the only level that gets its own icon, the primary text color and no
 * indent.
 */
private const val INDENT_LEVEL_1: Int = 1

/**
 * Shows the substitution item's icon and title between two section-sized gaps, then ends with a
 * full-width divider. The passed modifier goes only on the icon-and-title row, not on the spacers
 * or the divider.
 */
@Composable
fun ContactPreferenceForSubstitution(
    modifier: Modifier,
    item: DranoTroOrderItemsSubstitutionSectionItem
) {
    Column {
        Spacer(Modifier.size(sectionSpacing))
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )
            Spacer(Modifier.size(iconSpacing))
            Text(
                text = item.title.asString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.primary,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        Spacer(modifier = Modifier.size(sectionSpacing))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.border
        )
    }
}

/**
 * Draws one padded, bordered card for the whole list. The modifier parameter is not applied to the
 * Card. Each child cell gets it with fillMaxWidth added. The favor is used only to supply the id
 * for the checklist action.
 */
@Composable
fun DranoTroOrderListItems(
    item: DranoTroOrderList,
    modifier: Modifier = Modifier,
    favor: FavorUiData
) {
    Card(
        modifier = Modifier.padding(
            start = sectionSpacing,
            end = sectionSpacing,
            bottom = sectionSpacing
        ),
        elevation = FavorDimens.lineSpacing,
        shape = RoundedCornerShape(sectionSpacing),
        border = BorderStroke(0.5.dp, AppTheme.colors.border),
        backgroundColor = AppTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.padding(contentPadding),
        ) {
            // The index only decides the divider under order items: every order item except one at
            // the last index gets a border. For example, in three entries an order item at index 2
            // gets no divider, but one at index 0 followed by a checklist entry still gets one.
            item.items.forEachIndexed { index, orderListItem ->
                when (orderListItem) {
                    is DranoTroOrderItemsSectionItem -> {
                        OrderItemCell(
                            modifier = modifier.fillMaxWidth(),
                            item = orderListItem,
                            bottomBorder = index != item.items.size - 1
                        )
                    }
                    is DranoTroOrderItemsChecklistSectionItem -> {
                        // A tap calls the item's own viewAsChecklist with this favor's id, so
                        // navigation or any other effect happens there rather than in this
                        // composable.
                        ViewAsCheckList(
                            modifier = modifier.fillMaxWidth(),
                            clickListener = {
                                orderListItem.viewAsChecklist(favor.favorId)
                            }
                        )
                    }
                    is DranoTroOrderItemsSubstitutionSectionItem -> {
                        ContactPreferenceForSubstitution(
                            modifier = modifier.fillMaxWidth(),
                            item = orderListItem
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Lays out a quantity badge on the left and a column of text on the right, both aligned to the
 * top. An optional divider goes underneath, controlled by the caller.
 */
@Composable
fun OrderItemCell(
    modifier: Modifier,
    item: DranoTroOrderItemsSectionItem,
    bottomBorder: Boolean = false,
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // Padding is applied before size and background, so the badge is a 36dp rounded
            // square. The contentPadding above and below it sits outside the colored area.
            Box(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = contentPadding, bottom = contentPadding)
                    .size(36.dp)
                    .background(
                        AppTheme.colors.border,
                        RoundedCornerShape(FavorDimens.indent)
                    )
            ) {
                Text(
                    text = item.quantity.asString(),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTheme.typography.body
                )
            }
            Column(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(
                        start = contentPadding,
                        top = contentPadding,
                        bottom = contentPadding
                    )
            ) {
                // hasItemBeenRemoved strikes through the name here and also the size and
                // instruction lines below. This keeps all of the item's own text consistent.
                Text(
                    text = item.itemName.asString(),
                    modifier = Modifier.padding(top = FavorDimens.lineSpacing),
                    style = AppTheme.typography.body.copy(
                        textDecoration = if (item.hasItemBeenRemoved) TextDecoration.LineThrough else TextDecoration.None
                    ),
                )
                // The size line appears only when sizeText is non-null. The value is wrapped in
                // the favor_review_size_template string resource before display.
                item.sizeText?.let { s ->
                    Text(
                        text = resource(R.string.favor_review_size_template, s).asString(),
                        modifier = Modifier.padding(top = FavorDimens.lineSpacing),
                        color = AppTheme.colors.secondary,
                        style = AppTheme.typography.caption.copy(
                            textDecoration = if (item.hasItemBeenRemoved) TextDecoration.LineThrough else TextDecoration.None
                        ),
                    )
                }
                // The instruction line follows the same rule. It appears only when instructions is
                // non-null and is formatted through the order_item_instruction resource.
                item.instructions?.let { s ->
                    Text(
                        text = resource(R.string.order_item_instruction, s).asString(),
                        modifier = Modifier.padding(top = FavorDimens.lineSpacing),
                        color = AppTheme.colors.secondary,
                        style = AppTheme.typography.caption.copy(
                            textDecoration = if (item.hasItemBeenRemoved) TextDecoration.LineThrough else TextDecoration.None
                        ),
                    )
                }
                // Each option row uses its own hasItemBeenRemoved flag, not the parent item's, so
                // an option can be struck through while the item is not. Its icon is derived from
                // its level.
                item.orderItemOptionRows?.forEach { optionItem ->
                    OrderItemOptionCell(
                        optionLevel = optionItem.optionLevel,
                        orderItemOptionDescription = optionItem.optionDescription,
                        symbol = getLevelIconRes(optionItem.optionLevel),
                        hasItemBeenRemoved = optionItem.hasItemBeenRemoved,
                    )
                }
            }
        }
        // Drawn only when the caller passes true. DranoTroOrderListItems passes true for every
        // order item except one at the last position.
        if (bottomBorder) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.border
            )
        }
    }
}

/**
 * The clickable modifier covers the whole row: icon, label and chevron. The spacers and the
 * divider outside the row do not respond to taps. The default listener does nothing.
 */
@Composable
fun ViewAsCheckList(
    modifier: Modifier,
    clickListener: () -> Unit = {}
) {
    Column {
        Spacer(modifier = Modifier.size(sectionSpacing))
        Row(
            modifier = modifier.clickable { clickListener() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_order_checklist),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )
            Spacer(modifier = Modifier.size(iconSpacing))
            Text(
                text = stringResource(R.string.favor_review_view_as_checklist),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.accent,
                    fontWeight = FontWeight.Medium
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = AppTheme.colors.accent
            )
        }
        Spacer(modifier = Modifier.size(sectionSpacing))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.border
        )
    }
}

// The first level has its own icon; deeper levels cycle through the remaining icons.
private fun getLevelIconRes(level: Int): Int {
    // Worked values: level 1 gives asset_ingredient. Level 2 maps to index 0 (ic_subtract), level
    // 3 to index 1, level 4 to index 2, and level 5 wraps back to index 0.
    return if (level == INDENT_LEVEL_1) {
        R.drawable.asset_ingredient
    } else {
        // The icon list is rebuilt on every call. Its size of three is the modulus used in the
        // index below.
        listOf(
            R.drawable.ic_subtract,
            R.drawable.ic_favor_review_options,
            R.drawable.ic_api
        )[(level - 2) % 3]
    }
}

@Composable
private fun OrderItemOptionCell(
    optionLevel: Int,
    orderItemOptionDescription: String,
    symbol: Int,
    hasItemBeenRemoved: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The indent grows by one FavorDimens.indent for each level past the first. Level 1 gets
        // zero width, and level 3 gets two indents.
        Spacer(Modifier.size(FavorDimens.indent * (optionLevel - 1)))
        Image(
            painter = painterResource(symbol),
            contentDescription = null,
            modifier = Modifier.padding(end = FavorDimens.indent),
        )
        // This flag comes from the option itself, so removal is shown per option row.
        val textDecoration =
            if (hasItemBeenRemoved) TextDecoration.LineThrough else TextDecoration.None
        Text(
            text = orderItemOptionDescription,
            modifier = Modifier,
            color = when (optionLevel) {
                // Only the top level uses the primary color. Every deeper level falls back to the
                // secondary color.
                INDENT_LEVEL_1 -> AppTheme.colors.primary
                else -> AppTheme.colors.secondary
            },
            style = AppTheme.typography.caption.copy(textDecoration = textDecoration)
        )
    }
}
