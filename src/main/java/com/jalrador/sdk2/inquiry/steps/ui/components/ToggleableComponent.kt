package com.jalrador.sdk2.inquiry.steps.ui.components

import state.ComponentState

/**
 * A component shown over its step, such as a sheet: whether it was shown and is showing are
 * mutable; whether a tap outside hides it and the screen it shows are read-only.
 */
internal interface ToggleableComponent : UiComponent {
    var shown: Boolean

    var showing: Boolean

    val hideWhenTappedOutside: Boolean

    val screen: ComponentState
}
