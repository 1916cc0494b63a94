/*
 * Wraps a complete-button config as a parcelable UI component that also tracks a loading flag and
 * a validation-error list. Only config is written to and read from the parcel, so a restored
 * component starts not loading and with no errors. Equals and hashCode depend on config only,
 * keeping equality unchanged while loading toggles or errors are added.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal class CompleteButtonComponent(override val config: UiComponentConfig.CompleteButton) :
    ButtonComponent,
    Parcelable {

    override val validationErrors: MutableList<ComponentChild> = mutableListOf()
    /**
     * Backing field for isLoading; written only by setLoading.
     */
    private var loading: Boolean = false
    override val isLoading: Boolean get() = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Writes just config, the single value createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteButtonComponent) return false

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "CompleteButtonComponent(config=$config)"
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompleteButtonComponent> {
            override fun createFromParcel(parcel: Parcel): CompleteButtonComponent {
                // The !! throws if the parcel returns null where config was written.
                return CompleteButtonComponent(parcel.readParcelable(CompleteButtonComponent::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CompleteButtonComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
