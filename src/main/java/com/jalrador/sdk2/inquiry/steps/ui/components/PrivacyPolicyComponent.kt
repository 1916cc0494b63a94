/*
 * Wraps a privacy-policy config as a UI component that can travel through a Parcel. Unlike the
 * image components it declares no children here and is not Hideable. Equality, hashing and the
 * parcel form all rest on the config only, and CREATOR rebuilds the component from that single
 * parceled value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal class PrivacyPolicyComponent(
    override val config: UiComponentConfig.PrivacyPolicy
) : UiComponent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyPolicyComponent) return false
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
        return "PrivacyPolicyComponent(config=$config)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyPolicyComponent> =
            PrivacyPolicyCreator()
    }

    internal class PrivacyPolicyCreator : Parcelable.Creator<PrivacyPolicyComponent> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicyComponent {
            // The component's own class loader is passed so the config class can be resolved when
            // reading. If the parcel held null here, the !! throws NullPointerException.
            return PrivacyPolicyComponent(
                parcel.readParcelable<UiComponentConfig.PrivacyPolicy>(
                    PrivacyPolicyComponent::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<PrivacyPolicyComponent?> {
            return arrayOfNulls(size)
        }
    }
}
