/*
 * Holds a currency input's numeric value, which is null when no prefill is configured. A number
 * controller sits beside the value and is excluded from parceling and JSON. withValue swaps in a
 * new value but carries the current controller over, so the controller persists across copies
 * while validators reset to empty.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import children.ComponentChild
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import controllers.NumberController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import traits.Disableable
import traits.Hideable
import traits.NumberValueComponent

@Parcelize
internal data class InputCurrencyComponent(
    override val config: UiComponentConfig.InputCurrency,
    val value: Number? = config.attributes?.prefill
) : UiComponent,
    NumberValueComponent<InputCurrencyComponent>,
    Disableable,
    Hideable {
    @IgnoredOnParcel
    override val validators: MutableList<ComponentChild> = mutableListOf()
    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override fun withValue(newValue: Number?): InputCurrencyComponent {
        val newComponent = copy(value = newValue)
        // This overwrites the controller that copy created from newValue with this instance's one.
        newComponent.numberController = numberController
        return newComponent
    }

    @IgnoredOnParcel
    @Json(ignore = true)
    override var numberController: NumberController = NumberController(value)
}
