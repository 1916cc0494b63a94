/*
 * Wraps a spacer configuration as a hideable UI component that can be stored in and restored from
 * a Parcel. All behavior derives from the config: hidden reads its attributes, equals and hashCode
 * compare it, and the parcel carries only it.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import traits.Hideable

internal class SpacerComponent(override val config: UiComponentConfig.Spacer) :
    UiComponent,
    Hideable {

    /**
     * Never parceled, so a restored spacer always starts with no children.
     */
    override val children: MutableList<ComponentChild> = mutableListOf()

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacerComponent) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    /**
     * Returns zero, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(config, flags)
    }

    override fun toString(): String {
        return "SpacerComponent(config=$config)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SpacerComponent> = SpacerCreator()
    }

    internal class SpacerCreator : Parcelable.Creator<SpacerComponent> {
        override fun createFromParcel(parcel: Parcel): SpacerComponent {
            return SpacerComponent(
                parcel.readParcelable<UiComponentConfig.Spacer>(SpacerComponent::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SpacerComponent?> {
            // Slots stay null until the caller fills them.
            return arrayOfNulls(size)
        }
    }
}
