package navigation

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType

/**
 * Opens the screens that many features share: a contact option and a help page.
 */
interface CommonActivityNavigator {
    fun openContactOption(contactOption: ContactOption)
    fun openHelp(url: String, helpTitle: String, destinationType: NavDestinationType)
}
