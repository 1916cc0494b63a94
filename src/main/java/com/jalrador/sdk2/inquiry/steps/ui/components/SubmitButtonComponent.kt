/*
 * Wraps a submit-button config as a ButtonComponent that also tracks a loading flag, set through
 * setLoading and read through isLoading. The flag is plain mutable state kept outside the config.
 * equals, hashCode and the parcel all ignore it, so a loading button and an idle button with the
 * same config compare equal. A button rebuilt from a parcel always starts with loading false.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal class SubmitButtonComponent(override val config: UiComponentConfig.SubmitButton) :
    ButtonComponent {

    /**
     * Backing state for isLoading; it starts false on every construction, including construction
     * from a parcel.
     */
    private var loading: Boolean = false

    override val isLoading: Boolean
        get() = loading
    /**
     * Fresh and empty for each instance; it is not part of equality and is not parceled.
     */
    override val children: MutableList<ComponentChild> = mutableListOf()

    /**
     * Stores the value as given; nothing here reacts to the change or guards against repeated
     * calls.
     */
    override fun setLoading(value: Boolean) {
        loading = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitButtonComponent) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(config, flags)
    }

    override fun toString(): String {
        return "SubmitButtonComponent(config=$config)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubmitButtonComponent> =
            SubmitButtonCreator()
    }

    internal class SubmitButtonCreator : Parcelable.Creator<SubmitButtonComponent> {
        override fun createFromParcel(parcel: Parcel): SubmitButtonComponent {
            // The config is the only value parceled; a null read here makes !! throw
            // NullPointerException.
            return SubmitButtonComponent(
                parcel.readParcelable<UiComponentConfig.SubmitButton>(
                    SubmitButtonComponent::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<SubmitButtonComponent?> {
            return arrayOfNulls(size)
        }
    }
}
