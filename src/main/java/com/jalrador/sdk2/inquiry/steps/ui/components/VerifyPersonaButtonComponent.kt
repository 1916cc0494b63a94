/*
 * Wraps a verify-persona button config as a parcelable component that tracks whether it is
 * loading. Only the config is parceled, so a component rebuilt from a parcel always starts with
 * loading false.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import validation.ComponentValidation

internal class VerifyPersonaButtonComponent(
    override val config: UiComponentConfig.VerifyPersonaButton,
) : ButtonComponent {
    override val validations: List<ComponentValidation> = mutableListOf()

    private var loading: Boolean = false

    override val isLoading: Boolean get() = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The config is the only value written, and createFromParcel reads exactly that one value
        // back.
        out.writeParcelable(config, flags)
    }
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPersonaButtonComponent> = VerifyPersonaButtonCreator()
    }

    class VerifyPersonaButtonCreator : Parcelable.Creator<VerifyPersonaButtonComponent> {
        /**
         * The !! throws if the parcel held a null config.
         */
        override fun createFromParcel(parcel: Parcel) =
            VerifyPersonaButtonComponent(
                parcel.readParcelable(VerifyPersonaButtonComponent::class.java.classLoader)!!,
            )

        override fun newArray(size: Int): Array<VerifyPersonaButtonComponent?> {
            return arrayOfNulls(size)
        }
    }
}
