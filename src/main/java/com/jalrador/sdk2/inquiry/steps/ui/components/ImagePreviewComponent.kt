/*
 * Wraps a combined-step image preview config and carries no other state. Parceling writes only
 * that config, and the parcel constructor reads it back with this class's class loader, throwing
 * if the read gives null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class ImagePreviewComponent(override val config: UiComponentConfig.CombinedStepImagePreview) : UiComponent, Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readParcelable<UiComponentConfig.CombinedStepImagePreview>((ImagePreviewComponent::class.java).classLoader)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(config, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ImagePreviewComponent> {
    override fun createFromParcel(parcel: Parcel): ImagePreviewComponent {
      return ImagePreviewComponent(parcel)
    }

    override fun newArray(size: Int): Array<ImagePreviewComponent?> {
      return arrayOfNulls(size)
    }
  }

}
