/*
 * Wraps a Footer config as a component whose children are built from the config's child configs,
 * dropping any the factory returns null for and using an empty list when there are none.
 * withChildren returns a copy with the new list and leaves this instance unchanged. The parcel
 * methods write and read the config, then a counted list of children.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import traits.ChildrenContainer
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class FooterComponent(
  override val config: UiComponentConfig.Footer,
  override val children: List<UiComponent> =
    config.children?.mapNotNull { ComponentFactory2.fromConfig(it) } ?: emptyList()
) : UiComponent, ChildrenContainer, Parcelable {

  override fun withChildren(newChildren: List<UiComponent>): ChildrenContainer {
    return copy(children = newChildren)
  }

  // Reads the child count first, then that many parcelables, mirroring writeToParcel; a count of
  // zero gives an empty list.
  constructor(
    parcel: Parcel
  ) : this(
    config =
      parcel.readParcelable<UiComponentConfig.Footer>(
          FooterComponent::class.java.classLoader
        )!!,
    children =
      mutableListOf<UiComponent?>().let { list ->
        val size = parcel.readInt()
        repeat(size) {
          list.add(parcel.readParcelable<UiComponent>(FooterComponent::class.java.classLoader))
        }
        // Entries are kept exactly as read
        list as List<UiComponent>
      }
  )

  // Writing the size before the entries is what tells the reading constructor how many children to
  // read back.
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeParcelable(config, flags)
    writeInt(children.size)
    children.forEach { writeParcelable(it, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<FooterComponent> {
    override fun createFromParcel(parcel: Parcel): FooterComponent {
      return FooterComponent(parcel)
    }

    override fun newArray(size: Int): Array<FooterComponent?> = arrayOfNulls(size)
  }
}
