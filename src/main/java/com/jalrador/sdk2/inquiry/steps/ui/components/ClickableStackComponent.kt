/*
 * Wraps a ClickableStack config as a UI component that holds child components, an isActive flag
 * and disabled/hidden rules taken from the config, and can be rebuilt with a new child list. It is
 * Parcelable by hand, so writeToParcel and ClickableStackCreator must keep the same field order:
 * config, child count, each child, then isActive as an int.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import traits.ChildrenContainer
import traits.Disableable
import traits.Hideable
import validation.ComponentValidation

@JsonClass(generateAdapter = true)
internal data class ClickableStackComponent(
    override val config: UiComponentConfig.ClickableStack,
    override val children: List<UiComponent> = config.children?.mapNotNull { it?.toComponent() }.orEmpty(),
    var isActive: Boolean = false,
) : UiComponent, ChildrenContainer, Disableable, Hideable {
    // This is not a constructor parameter, so every instance, copies included, starts with its own
    // empty list, and it is not parcelled.
    override val validations: List<ComponentValidation> = mutableListOf()

    override fun describeContents(): Int = 0

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override fun withChildren(newChildren: List<UiComponent>): ChildrenContainer = copy(
        children = newChildren
    )

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeParcelable(config, flags)
        out.writeInt(children.size)
        children.forEach {
            out.writeParcelable(it, flags)
        }
        // The flag is written as 1 or 0 and read back as != 0, so any nonzero int restores it as
        // true.
        out.writeInt(if (isActive) 1 else 0)
    }
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ClickableStackComponent> = ClickableStackCreator()
    }

    class ClickableStackCreator : Parcelable.Creator<ClickableStackComponent> {
        override fun createFromParcel(parcel: Parcel) =
            ClickableStackComponent(
                parcel.readParcelable(ClickableStackComponent::class.java.classLoader)!!,
                mutableListOf<UiComponent>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(ClickableStackComponent::class.java.classLoader)!!)
                    }
                },
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ClickableStackComponent?> {
            return arrayOfNulls(size)
        }
    }
}
