/*
 * Wraps a remote image configuration as a hideable UI component that can be parceled. A component
 * is defined by its config: equals and hashCode use only it, hidden reads through to its
 * attributes, and a parcel round trip writes the config and builds a new component around it,
 * giving back an equal one with an empty children list.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import traits.Hideable

internal class RemoteImageComponent(override val config: UiComponentConfig.RemoteImage) :
    UiComponent,
    Hideable {

    override val children: MutableList<ComponentChild> = mutableListOf()

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteImageComponent) return false
        // Equality rests on the config alone; the children lists are not compared.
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
        return "RemoteImageComponent(config=$config)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteImageComponent> = RemoteImageCreator()
    }

    internal class RemoteImageCreator : Parcelable.Creator<RemoteImageComponent> {
        override fun createFromParcel(parcel: Parcel): RemoteImageComponent {
            return RemoteImageComponent(
                parcel.readParcelable<UiComponentConfig.RemoteImage>(
                    RemoteImageComponent::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<RemoteImageComponent?> {
            return arrayOfNulls(size)
        }
    }
}
