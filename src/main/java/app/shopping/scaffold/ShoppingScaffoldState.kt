/*
 * Gathers the scaffold's title, notes, navigation type, chat details, action banner and overflow
 * menu items into one value.
 */
package app.shopping.scaffold

import app.chat.ChatDetails
import app.text.UiText
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType

data class ShoppingScaffoldState(
    val title: UiText,
    val shoppingNotes: ShoppingNotes2,
    val navDestinationType: NavDestinationType,
    val chatDetails: ChatDetails,
    val actionButtonState: ActionBannerState,
    val overFlowMenuItems: List<MenuItem>,
    val isForHebExpressScannerExperiment: Boolean = false
)
