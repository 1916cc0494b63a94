/*
 * Holds a date input as an optional string value. Its date controller is built from that value and
 * the config's month placeholder and month names. withValue returns a copy holding the new date
 * that reuses this instance's controller, while the validator list is new on every copy.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import children.ComponentChild
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import controllers.DateController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import traits.DateValueComponent
import traits.Disableable
import traits.Hideable

@Parcelize
internal data class InputDateComponent(
    override val config: UiComponentConfig.InputDate,
    val value: String? = config.attributes?.prefill
) : UiComponent,
    DateValueComponent<InputDateComponent>,
    Disableable,
    Hideable {
    @IgnoredOnParcel
    override val validators: MutableList<ComponentChild> = mutableListOf()
    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden
    override fun withValue(newDate: String?): InputDateComponent {
        val newComponent = copy(value = newDate)
        newComponent.dateController = this.dateController
        return newComponent
    }

    @IgnoredOnParcel
    @Json(ignore = true)
    override var dateController = DateController(
        value,
        config.attributes?.placeholderMonth,
        config.attributes?.textMonths ?: emptyList()
    )
}
