/*
 * Represents a checkbox group whose disabled and hidden flags are read from the config attributes
 * on each access. It keeps a mutable list of errors and a list of checkbox components, both empty
 * when an instance is created. Its parcel form holds the config alone.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import traits.Disableable
import traits.Hideable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class InputCheckboxGroupComponent(
  override val config: UiComponentConfig.InputCheckboxGroup
) : UiComponent, Disableable, Hideable, Parcelable {

  override val errors: MutableList<ComponentChild> = mutableListOf()

  /**
   * A body property, so it is left out of equals, hashCode and copy, and a group restored from a
   * parcel starts with no checkboxes.
   */
  val checkboxes: MutableList<InputCheckboxComponent> = mutableListOf()

  override val disabled: JsonLogicBoolean?
    get() = config.attributes?.disabled

  override val hidden: JsonLogicBoolean?
    get() = config.attributes?.hidden

  /**
   * Only config is read, matching writeToParcel, which writes nothing else.
   */
  constructor(
    parcel: Parcel
  ) : this(
    config =
      parcel.readParcelable<UiComponentConfig.InputCheckboxGroup>(
          InputCheckboxGroupComponent::class.java.classLoader
        )!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(config, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<InputCheckboxGroupComponent> {
    override fun createFromParcel(parcel: Parcel): InputCheckboxGroupComponent {
      return InputCheckboxGroupComponent(parcel)
    }

    override fun newArray(size: Int): Array<InputCheckboxGroupComponent?> {
      return arrayOfNulls(size)
    }
  }
}
