/*
 * Models a text-input UI component whose current string starts from the config's prefill, or ""
 * when absent, and whose disabled and hidden flags are read live from the config attributes.
 * Updates go through withValue, which copies the data class with a new string. Parceling stores
 * only config and value, so a restored instance gets a new text controller and empty validation
 * errors.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import children.ComponentChild
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import traits.Disableable
import traits.Hideable
import traits.StringValueUpdatable

internal data class InputTextComponent(
    override val config: UiComponentConfig.InputText,
    val value: String = config.attributes?.prefill ?: "",
) : UiComponent,
    StringValueUpdatable<InputTextComponent>,
    Disableable,
    Hideable,
    Parcelable {

    /**
     * Excluded from Moshi JSON and from parceling, and built from the constructor value.
     */
    @Json(ignore = true)
    override var textController: TextController = TextController(value)
    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled
    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden
    /**
     * Declared outside the constructor, so copy and unparceling start with an empty list and
     * equality ignores it.
     */
    override val validationErrors: MutableList<ComponentChild> = mutableListOf()

    // The copy keeps using this component's text controller.
    override fun withValue(newString: String) =
        copy(value = newString).apply {
            // Without this, the copy's own initializer would create a new controller seeded with
            // newString.
            textController = this@InputTextComponent.textController
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputTextComponent> {
            override fun createFromParcel(parcel: Parcel): InputTextComponent {
                // Arguments are read in the order writeToParcel wrote them, config then value.
                return InputTextComponent(
                    parcel.readParcelable(InputTextComponent::class.java.classLoader)!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<InputTextComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
