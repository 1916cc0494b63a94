/*
 * Contract for UI components with mutable selection and expansion, enablement and ComponentState.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import state.ComponentState

internal interface ToggleableComponent : UiComponent {
    var isSelected: Boolean

    var isExpanded: Boolean

    val isEnabled: Boolean

    val state: ComponentState
}
