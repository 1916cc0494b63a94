/*
 * Holds one masked-text input as an immutable, parcelable component, pairing its server config
 * with the current string, which defaults to prefill or empty. withValue produces updated copies
 * while preserving the original text controller. Disabled and hidden come straight from config
 * attributes.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package com.jalrador.sdk2.inquiry.steps.ui.components

import children.ComponentChild
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import traits.Disableable
import traits.Hideable
import traits.StringValueUpdatable

@Parcelize
internal data class InputMaskedTextComponent(
    override val config: UiComponentConfig.InputMaskedText,
    val value: String = config.attributes?.prefill.orEmpty()
) : UiComponent,
    StringValueUpdatable<InputMaskedTextComponent>,
    Disableable,
    Hideable {
    @IgnoredOnParcel
    @Json(ignore = true)
    override var textController: TextController =
        TextController(value)

    /**
     * Left out of parceling and not copied by withValue, so both restored and updated instances
     * begin with an empty list.
     */
    @IgnoredOnParcel
    override val validators: MutableList<ComponentChild> = mutableListOf()
    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override fun withValue(newString: String): InputMaskedTextComponent {
        val newComponent = copy(value = newString)
        // Without this, the copy would own a new TextController seeded from newString instead of
        // sharing the existing one.
        newComponent.textController = textController
        return newComponent
    }
}
