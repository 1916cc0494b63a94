/*
 * Wraps a branding config as a parcelable UI component with no state of its own. Config is its
 * only field, so writeToParcel and CREATOR move just that one parcelable, and equals, hashCode and
 * toString all derive from it.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal class BrandingComponent(override val config: UiComponentConfig.Branding) :
    UiComponent,
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandingComponent) return false

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "BrandingComponent(config=$config)"
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandingComponent> {
            override fun createFromParcel(parcel: Parcel): BrandingComponent {
                // The !! throws if the parcel yields null in place of the config, rather than
                // building a component without one.
                return BrandingComponent(parcel.readParcelable(BrandingComponent::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<BrandingComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
