/*
 * Two banner states: hidden, or shown with action text and enabled unless told otherwise.
 */
package app.shopping.scaffold

import app.text.UiText

sealed class ActionBannerState {

    data object Hide : ActionBannerState()
    data class Show(val actionText: UiText, val enabled: Boolean = true) : ActionBannerState()
}
