/*
 * Wraps an e-signature config and the captured signature Bitmap as a UI component whose value can
 * be replaced, with disabled/hidden rules taken from the config. The drawing state lives in
 * bitmapController, which sits outside the constructor, so copy(), JSON and the parcel all leave
 * it out, and withValue carries it over by hand.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import signature.SignatureState
import traits.Disableable
import traits.Hideable
import traits.ValueUpdatable
import validation.ComponentValidation

internal data class ESignatureComponent(
    override val config: UiComponentConfig.ESignature,
    private val value: Bitmap? = null,
) : UiComponent, ValueUpdatable<ESignatureComponent>, Disableable, Hideable {
    override val validations: List<ComponentValidation> = mutableListOf()

    @Json(ignore = true)
    override var bitmapController: SignatureState = SignatureState(null)

    override fun describeContents(): Int = 0

    /**
     * On its own, copy() would give the new instance a fresh SignatureState(null), so the original
     * controller is reassigned to keep the same drawing state across value updates.
     */
    override fun withValue(newValue: Bitmap?): ESignatureComponent? = this
        .copy(value = newValue)
        .apply {
            bitmapController = this@ESignatureComponent.bitmapController
        }

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeParcelable(config, flags)
        // The value may be null here, which is why the creator reads it without !!. After
        // unparcelling, bitmapController is a new empty SignatureState.
        out.writeParcelable(value, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ESignatureComponent> = ESignatureCreator()
    }

    class ESignatureCreator : Parcelable.Creator<ESignatureComponent> {
        override fun createFromParcel(parcel: Parcel) =
            ESignatureComponent(
                parcel.readParcelable(ESignatureComponent::class.java.classLoader)!!,
                parcel.readParcelable(ESignatureComponent::class.java.classLoader),
            )

        override fun newArray(size: Int): Array<ESignatureComponent?> {
            return arrayOfNulls(size)
        }
    }
}
