/*
 * Holds one confirmation-code input as an immutable, parcelable component: its server config plus
 * the current string. The value defaults to the config's prefill, or empty when attributes or
 * prefill are null. Updates go through withValue, which returns a copy but keeps the existing text
 * controller. Disabled and hidden flags are read live from config attributes.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package com.jalrador.sdk2.inquiry.steps.ui.components

import children.ComponentChild
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import editing.EditState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import traits.Disableable
import traits.Hideable
import traits.StringValueUpdatable

@Parcelize
internal data class InputConfirmationCodeComponent(
    override val config: UiComponentConfig.InputConfirmationCode,
    val value: String = config.attributes?.prefill.orEmpty()
) : UiComponent,
    StringValueUpdatable<InputConfirmationCodeComponent>,
    Disableable,
    Hideable {
    @IgnoredOnParcel
    @Json(ignore = true)
    override var textController: TextController =
        TextController(value)

    @IgnoredOnParcel
    override val validators: MutableList<ComponentChild> = mutableListOf()
    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override fun withValue(newString: String): InputConfirmationCodeComponent {
        val newComponent = copy(value = newString)
        // copy() runs the initializer again and builds a new TextController from newString;
        // reassigning keeps the old controller instance so the bound editor is not replaced.
        newComponent.textController = textController
        return newComponent
    }

    /**
     * Not parcelled, so a restored component starts with a fresh EditState; withValue does not
     * carry it over either.
     */
    @IgnoredOnParcel
    val editState = EditState()
}
