/*
 * Models a radio group whose selection is a string, set to the config prefill or to an empty
 * string when the attributes or prefill are null. Disabled and hidden come from the config, and
 * withValue returns a copy that keeps the same TextController. The file-level opt-in covers the
 * experimental workflow TextController.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package com.jalrador.sdk2.inquiry.steps.ui.components

import traits.Disableable
import traits.Hideable
import traits.StringValueUpdatable
import children.ComponentChild
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputRadioGroupComponent(
    override val config: UiComponentConfig.InputRadioGroup,
    val value: String = config.attributes?.prefill ?: "",
) : UiComponent,
    StringValueUpdatable<InputRadioGroupComponent>,
    Disableable,
    Hideable {

    /**
     * Moshi skips this field; the controller is built from the initial value.
     */
    @Json(ignore = true)
    override var textController: TextController = TextController(value)

    /**
     * Declared in the body, so every copy, including those made by withValue, starts with an empty
     * list.
     */
    override val validators: MutableList<ComponentChild> = mutableListOf()

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override fun withValue(newString: String): InputRadioGroupComponent =
        // Make sure we retain the same text controller.
        copy(value = newString).also { it.textController = textController }
}
