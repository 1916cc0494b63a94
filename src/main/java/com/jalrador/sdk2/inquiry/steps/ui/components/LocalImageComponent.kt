/*
 * Wraps a local image configuration as a hideable UI component that can travel in an Android
 * Parcel. Equality, hashing, the hidden flag and the parcel form all come from the config alone,
 * so children added to an instance are not carried across a parcel.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import traits.Hideable

internal class LocalImageComponent(override val config: UiComponentConfig.LocalImage) :
    UiComponent,
    Hideable {

    /**
     * A fresh empty list per instance, left out of equals, hashCode and writeToParcel.
     */
    override val children: MutableList<ComponentChild> = mutableListOf()

    /**
     * Null when the config has no attributes or the attributes set no hidden value.
     */
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalImageComponent) return false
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
        return "LocalImageComponent(config=$config)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocalImageComponent> = LocalImageCreator()
    }

    internal class LocalImageCreator : Parcelable.Creator<LocalImageComponent> {
        override fun createFromParcel(parcel: Parcel): LocalImageComponent {
            // The double-bang throws if the parcel yields no config, because the constructor needs
            // a non-null one.
            return LocalImageComponent(
                parcel.readParcelable<UiComponentConfig.LocalImage>(
                    LocalImageComponent::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<LocalImageComponent?> {
            return arrayOfNulls(size)
        }
    }
}
