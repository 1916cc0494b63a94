/*
 * Represents a horizontal stack built from its config's child configs; children the factory
 * returns null for are dropped, and the stack has no children when the config lists none. Its
 * hidden flag is read from the config attributes on each access, and each instance starts with its
 * own empty errors list. withChildren returns a copy, and parceling stores only the config and the
 * children, count first.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import traits.ChildrenContainer
import traits.Hideable
import children.ComponentChild
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class HorizontalStackComponent(
  override val config: UiComponentConfig.HorizontalStack,
  override val children: List<UiComponent> =
    config.children?.mapNotNull { ComponentFactory2.fromConfig(it) } ?: emptyList()
) : UiComponent, ChildrenContainer, Hideable, Parcelable {

  // Declared in the body, so it is left out of equals, hashCode and copy, and each copy made by
  // withChildren starts with an empty list.
  override val errors: MutableList<ComponentChild> = mutableListOf()

  // Null when the config has no attributes or no hidden value.
  override val hidden: JsonLogicBoolean?
    get() = config.attributes?.hidden

  override fun withChildren(newChildren: List<UiComponent>): ChildrenContainer {
    return copy(children = newChildren)
  }

  // Reads config, then the count, then that many children, in the order writeToParcel uses; errors
  // is not in the parcel and starts empty.
  constructor(
    parcel: Parcel
  ) : this(
    config =
      parcel.readParcelable<UiComponentConfig.HorizontalStack>(
          HorizontalStackComponent::class.java.classLoader
        )!!,
    children =
      mutableListOf<UiComponent?>().let { list ->
        val size = parcel.readInt()
        repeat(size) {
          list.add(parcel.readParcelable<UiComponent>(HorizontalStackComponent::class.java.classLoader))
        }
        // Entries are kept exactly as read
        list as List<UiComponent>
      }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeParcelable(config, flags)
    writeInt(children.size)
    children.forEach { writeParcelable(it, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HorizontalStackComponent> {
    override fun createFromParcel(parcel: Parcel): HorizontalStackComponent {
      return HorizontalStackComponent(parcel)
    }

    override fun newArray(size: Int): Array<HorizontalStackComponent?> = arrayOfNulls(size)
  }
}
