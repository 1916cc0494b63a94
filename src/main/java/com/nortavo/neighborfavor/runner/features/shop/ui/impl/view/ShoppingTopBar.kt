/*
 * Builds the shopping screen's top app bar with a one-line title that is cut off with an ellipsis,
 * a navigation button, and a row of actions. The actions row always shows the notes action first,
 * then either a help button or an overflow menu, depending on whether any menu items were passed.
 * The overflow menu keeps its own open state, reports taps on its icon through onMenuToggled, and
 * sends item clicks to the caller. All bar colors come from AppTheme surface and onSurface.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import androidx.compose.material3.ExperimentalMaterial3Api
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2 as ShoppingNotes
import ui.string.compose.asString
import theme.AppTheme

/**
 * Moves the dropdown 12 dp to the left of where it would otherwise open; it is turned into dp in
 * OverFlowMenu.
 */
const val DROPDOWN_X_OFFSET = -12
/**
 * While the menu is open, the overflow icon is drawn at 30% opacity; when closed it is drawn at
 * full opacity.
 */
const val OVERFLOW_MENU_DISABLED_ALPHA = 0.3F

/**
 * Fallback action used only when there are no overflow items; wrapContentSize makes the button
 * take the size of its icon.
 */
@Composable
private fun HelpButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = modifier.wrapContentSize(),
    ) {
        Icon(
            painter = painterResource(ShopDrawables.noun_faq),
            tint = AppTheme.colors.onSurface,
            contentDescription = "help",
        )
    }
}

@Composable
fun OverFlowMenu(
    overFlowMenuItems: List<MenuItem>,
    modifier: Modifier = Modifier,
    onMenuToggled: (Boolean) -> Unit,
    onMenuItemClicked: (MenuItem) -> Unit,
) {
    // Kept with remember, so the value survives recomposition but resets to closed when the menu
    // leaves the composition; the caller only hears about changes, it does not own this state.
    var expanded by remember { mutableStateOf(false) }

    // Flips the state and then reports the new value, so a first tap sends true and a second tap
    // sends false.
    IconButton(
        onClick = {
            expanded = !expanded
            onMenuToggled(expanded)
        },
        modifier = modifier,
    ) {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "OverFlow Menu",
            modifier = Modifier.alpha(if (expanded) OVERFLOW_MENU_DISABLED_ALPHA else 1F),
        )

        // Sitting inside the button's content makes the menu open next to the button. Closing it
        // by dismissing, such as tapping outside, only sets expanded to false and does not call
        // onMenuToggled.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(DROPDOWN_X_OFFSET.dp, 0.dp),
        ) {
            // Adds one item per entry, in list order, each at least 250 dp wide. A click calls
            // onMenuItemClicked first and then closes the menu, again without calling
            // onMenuToggled.
            overFlowMenuItems.forEach { dropdownItem ->
                DropdownMenuItem(
                    modifier = Modifier.widthIn(min = 250.dp),
                    text = {
                        Text(
                            text = dropdownItem.title.asString(),
                            modifier = Modifier.weight(1F),
                            style = AppTheme.typography.body,
                        )
                    },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(dropdownItem.icon),
                            contentDescription = null,
                            tint = AppTheme.colors.onSurface,
                        )
                    },
                    onClick = {
                        onMenuItemClicked(dropdownItem)
                        expanded = false
                    },
                    contentPadding = PaddingValues(horizontal = 12.dp),
                )
            }
        }
    }
}

/**
 * The opt-in is required because CenterAlignedTopAppBar and TopAppBarColors are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShoppingTopBar(
    title: String,
    shoppingNotes: ShoppingNotes,
    navDestinationType: NavDestinationType,
    overFlowMenuItems: List<MenuItem>,
    navClick: () -> Unit,
    onNotesClicked: () -> Unit,
    onNotesFTUE: (PanelVisibility) -> Unit,
    onHelpClicked: () -> Unit,
    onMenuToggled: (isOpen: Boolean) -> Unit,
    onMenuItemClicked: (MenuItem) -> Unit,
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme.typography.headline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        navigationIcon = {
            IconButton(
                modifier = Modifier.testTagAsResourceId("navigation_button").wrapContentSize(),
                onClick = navClick
            ) {
                // Interstitial and TopLevel destinations show a close icon, and Child shows a back
                // arrow; navClick runs the same way in every case.
                val icon = when (navDestinationType) {
                    NavDestinationType.Interstitial, NavDestinationType.TopLevel -> ShopDrawables.xmark
                    NavDestinationType.Child -> ShopDrawables.ic_left_arrow
                }
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "navigation",
                    tint = AppTheme.colors.onSurface,
                )
            }
        },
        actions = {
            ShoppingNotesAction(shoppingNotes, onNotesClicked, onNotesFTUE)
            // Without overflow items, the help button takes the menu's place.
            when {
                // With an empty list, onMenuToggled and onMenuItemClicked are never called and
                // only onHelpClicked can fire.
                overFlowMenuItems.isEmpty() -> HelpButton(onClick = onHelpClicked)
                else -> OverFlowMenu(overFlowMenuItems, onMenuToggled = onMenuToggled, onMenuItemClicked = onMenuItemClicked)
            }
        },
        colors = TopAppBarColors(
            containerColor = AppTheme.colors.surface,
            scrolledContainerColor = AppTheme.colors.surface,
            titleContentColor = AppTheme.colors.onSurface,
            actionIconContentColor = AppTheme.colors.onSurface,
            navigationIconContentColor = AppTheme.colors.onSurface,
        ),
    )
}
