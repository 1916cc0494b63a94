/*
 * Wraps a QR code configuration as a hideable UI component, with the config as its only state for
 * equality, hashing and parceling. Writing and reading must stay in step: writeToParcel stores
 * just the config, and the nested creator rebuilds the component from that one value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import traits.Hideable

internal class QRCodeComponent(override val config: UiComponentConfig.QRCode) :
    UiComponent,
    Hideable {

    override val children: MutableList<ComponentChild> = mutableListOf()

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QRCodeComponent) return false
        if (config != other.config) return false
        return true
    }

    /**
     * Matches equals, which compares only config, so equal components hash alike.
     */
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
        return "QRCodeComponent(config=$config)"
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, where the Android parcel machinery looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QRCodeComponent> = QRCodeCreator()
    }

    internal class QRCodeCreator : Parcelable.Creator<QRCodeComponent> {
        override fun createFromParcel(parcel: Parcel): QRCodeComponent {
            return QRCodeComponent(
                parcel.readParcelable<UiComponentConfig.QRCode>(QRCodeComponent::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<QRCodeComponent?> {
            return arrayOfNulls(size)
        }
    }
}
