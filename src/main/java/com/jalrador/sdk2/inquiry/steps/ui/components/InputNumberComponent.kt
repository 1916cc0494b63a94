/*
 * Models a number input whose value starts from the config's prefill, with disabled and hidden
 * read from the config attributes each time; withValue returns an updated copy that keeps the
 * existing NumberController.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import traits.Disableable
import traits.Hideable
import traits.NumberValueComponent
import controllers.NumberController
import children.ComponentChild
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputNumberComponent(
    override val config: UiComponentConfig.InputNumber,
    val value: Number? = config.attributes?.prefill,
) : UiComponent,
    NumberValueComponent<InputNumberComponent>,
    Disableable,
    Hideable {

    /**
     * Moshi skips this field; it is a var so withValue can replace the new copy's controller with
     * this one.
     */
    @Json(ignore = true)
    override var numberController: NumberController = NumberController(value)

    override val validators: MutableList<ComponentChild> = mutableListOf()

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    /**
     * copy reruns the body initializers, which builds a new controller and an empty validators
     * list; only the controller is handed over.
     */
    override fun withValue(newValue: Number?): InputNumberComponent =
        // Make sure we retain the same number controller.
        copy(value = newValue).also { it.numberController = numberController }
}
