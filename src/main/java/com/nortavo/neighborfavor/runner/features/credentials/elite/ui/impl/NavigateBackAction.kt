/*
 * Wraps the app bar controller's back handling as a no-argument callback that triggers its back
 * press.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import navigation.NavigationAppBarController

@Suppress("FunctionName")
internal class NavigateBackAction(
    private val navigationAppBarController: NavigationAppBarController,
) : () -> Unit {

    override fun invoke() {
        navigationAppBarController.onBackPressed()
    }
}
