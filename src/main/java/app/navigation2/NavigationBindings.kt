/*
 * Binds implementations to navigation interfaces by returning each argument unchanged, so callers
 * get the same object typed as its interface.
 */
package app.navigation2

import com.nortavo.neighborfavor.runner.feature.AppRestarter
import navigation.NavigationActivityController
import navigation.NavigationAppBarController

class NavigationBindings {

    fun bindAppBarController(impl: AppBarController): NavigationAppBarController {
        return impl
    }

    fun bindHeaderController(impl: AppRestarter): NavigationActivityController {
        return impl
    }
}
