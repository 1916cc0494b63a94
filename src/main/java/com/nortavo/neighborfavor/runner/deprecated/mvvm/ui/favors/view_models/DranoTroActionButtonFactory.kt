/*
 * Draws the action buttons for a favor, with one implementation for each kind of action behind a
 * single composable method. The caller picks a variant and calls DranoTroActionButton with a
 * DranoTroActionButton model and a click callback. Each variant turns the model's title and style
 * into the label, text style, colors and icon tint, then passes them to a shared button composable
 * with a 16 corner-radius shape. Four variants are stateless objects that pass onAction on as the
 * click handler. PlaceOrder holds its own two callbacks and draws a menu button instead.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import com.nortavo.neighborfavor.R
import menu.MenuSections
import app.button.AppButtonDefaults as FavorButtonDefaults
import app.favor.button.FavorButton
import favorbutton.favorButtonWithIcon
import ui.string.compose.asString
import app.text.resource
import theme2.space16

/**
 * Each variant fixes the icon and the button kind. Title and style always come from the
 * DranoTroActionButton argument, so the same variant can look different depending on the style
 * passed in.
 */
sealed interface DranoTroActionButtonFactory {

    /**
     * Composable, so it can only be called from composition. The modifier goes to the outer
     * button, and onAction is the click handler for the single-action variants.
     */
    @Composable
    fun DranoTroActionButton(
        modifier: Modifier,
        actionButton: DranoTroActionButton,
        onAction: () -> Unit
    )

    /**
     * Uses the directions icon. It draws exactly what DirectionsToStore draws, so the two differ
     * only by type, which a caller can match on with when or equality.
     */
    data object DirectionsToCustomer : DranoTroActionButtonFactory {
        @Composable
        override fun DranoTroActionButton(
            modifier: Modifier,
            actionButton: DranoTroActionButton,
            onAction: () -> Unit
        ) {
            // The icon tint comes from the style's content color, so the icon takes the same color
            // as the label for any style passed in.
            val iconTint = actionButton.style.asButtonContentColor()
            // onAction goes straight to onClick, so one tap runs the caller's action once, with no
            // menu in between.
            favorButtonWithIcon(
                textLabel = actionButton.title.asString(),
                icon = ButtonIcon(
                    painter = painterResource(R.drawable.ic_directions),
                    placement = ButtonIcon.Placement.LeftCenter,
                    tint = iconTint
                ),
                textStyle = actionButton.style.asTextStyle(),
                containerColor = actionButton.style.asButtonBackgroundColor(),
                onClick = onAction,
                modifier = modifier,
                shape = FavorButtonDefaults.buttonShape(cornerRadius = space16),
            )
        }
    }

    /**
     * Uses the call icon. It draws exactly what CallStore draws, so the two differ only by type.
     */
    data object CallCustomer : DranoTroActionButtonFactory {
        @Composable
        override fun DranoTroActionButton(
            modifier: Modifier,
            actionButton: DranoTroActionButton,
            onAction: () -> Unit
        ) {
            // Same tint rule as the other single-action variants: the icon follows the style's
            // content color.
            val iconTint = actionButton.style.asButtonContentColor()
            favorButtonWithIcon(
                textLabel = actionButton.title.asString(),
                icon = ButtonIcon(
                    painter = painterResource(R.drawable.ic_call),
                    placement = ButtonIcon.Placement.LeftCenter,
                    tint = iconTint
                ),
                textStyle = actionButton.style.asTextStyle(),
                containerColor = actionButton.style.asButtonBackgroundColor(),
                onClick = onAction,
                modifier = modifier,
                shape = FavorButtonDefaults.buttonShape(cornerRadius = space16),
            )
        }
    }

    /**
     * Same drawable, placement and shape as DirectionsToCustomer.
     */
    data object DirectionsToStore : DranoTroActionButtonFactory {
        @Composable
        override fun DranoTroActionButton(
            modifier: Modifier,
            actionButton: DranoTroActionButton,
            onAction: () -> Unit
        ) {
            // The tint is read from the style at each composition, so a new style recolors both
            // icon and label.
            val iconTint = actionButton.style.asButtonContentColor()
            favorButtonWithIcon(
                textLabel = actionButton.title.asString(),
                icon = ButtonIcon(
                    painter = painterResource(R.drawable.ic_directions),
                    placement = ButtonIcon.Placement.LeftCenter,
                    tint = iconTint
                ),
                textStyle = actionButton.style.asTextStyle(),
                containerColor = actionButton.style.asButtonBackgroundColor(),
                onClick = onAction,
                modifier = modifier,
                shape = FavorButtonDefaults.buttonShape(cornerRadius = space16),
            )
        }
    }

    /**
     * Same drawable, placement and shape as CallCustomer.
     */
    data object CallStore : DranoTroActionButtonFactory {
        @Composable
        override fun DranoTroActionButton(
            modifier: Modifier,
            actionButton: DranoTroActionButton,
            onAction: () -> Unit
        ) {
            // The tint comes from the same style that sets the background, so content and
            // container colors change together.
            val iconTint = actionButton.style.asButtonContentColor()
            favorButtonWithIcon(
                textLabel = actionButton.title.asString(),
                icon = ButtonIcon(
                    painter = painterResource(R.drawable.ic_call),
                    placement = ButtonIcon.Placement.LeftCenter,
                    tint = iconTint
                ),
                textStyle = actionButton.style.asTextStyle(),
                containerColor = actionButton.style.asButtonBackgroundColor(),
                onClick = onAction,
                modifier = modifier,
                shape = FavorButtonDefaults.buttonShape(cornerRadius = space16),
            )
        }
    }

    /**
     * Because this is a data class with lambda properties, equality compares those lambdas. Two
     * instances built with different lambda objects are not equal, even if the lambdas do the same
     * thing.
     */
    data class PlaceOrder(
        val onCallStore: () -> Unit,
        val onOpenBrowser: () -> Unit
    ) : DranoTroActionButtonFactory {

        // Opens a dropdown offering to call the store or order in the browser; onAction is not used here.
        @Composable
        override fun DranoTroActionButton(
            modifier: Modifier,
            actionButton: DranoTroActionButton,
            onAction: () -> Unit
        ) {
            // The tint matches the label color, as in the single-action variants.
            val iconTint = actionButton.style.asButtonContentColor()
            // Builds one menu section that always has two items, call store and then order in
            // browser. The header appears only when showPreferredOnlineOrder is true; otherwise
            // the header is null. Colors come from asButtonColors rather than from a single
            // containerColor.
            FavorButton(
                text = actionButton.title.asString(),
                menuSections = MenuSections(
                    sections = listOf(
                        MenuSections.Section(
                            header = if (actionButton.showPreferredOnlineOrder)
                                MenuSections.Header(resource(R.string.favor_details_place_order_header))
                            else null,
                            items = listOf(
                                MenuSections.Item(
                                    iconRes = R.drawable.ic_call,
                                    text = resource(R.string.favor_details_action_call_store),
                                    onClick = onCallStore
                                ),
                                MenuSections.Item(
                                    iconRes = R.drawable.ic_website,
                                    text = resource(R.string.favor_details_place_order_browser),
                                    onClick = onOpenBrowser
                                )
                            )
                        )
                    ),
                ),
                icon = ButtonIcon(
                    painter = painterResource(R.drawable.ic_shopping_bag),
                    placement = ButtonIcon.Placement.LeftCenter,
                    tint = iconTint,
                ),
                textStyle = actionButton.style.asTextStyle(),
                shape = FavorButtonDefaults.buttonShape(cornerRadius = space16),
                modifier = modifier,
                colors = actionButton.style.asButtonColors(),
            )
        }
    }
}
