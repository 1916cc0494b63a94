package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcelable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import validation.ComponentValidation

/**
 * A component of a server-driven step, built from its config. The lists a kind of component keeps
 * (children, validation errors and rules) are empty unless it overrides them.
 */
interface UiComponent : Parcelable {
    val config: UiComponentConfig

    val children: List<Any?>
        get() = emptyList()

    val validationErrors: List<ComponentChild>
        get() = emptyList()

    val validations: List<ComponentValidation>
        get() = emptyList()

    val errors: List<ComponentChild>
        get() = emptyList()

    val validators: List<ComponentChild>
        get() = emptyList()
}
