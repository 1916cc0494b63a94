package state

import android.os.Parcel
import android.os.Parcelable
import componentmodel.ComponentLayout

/**
 * The state a toggleable component shows: the screen laid out from its components.
 */
class ComponentState(val layout: ComponentLayout) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(layout, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentState> = object : Parcelable.Creator<ComponentState> {
            override fun createFromParcel(parcel: Parcel): ComponentState =
                ComponentState(parcel.readParcelable(ComponentLayout::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<ComponentState?> = arrayOfNulls(size)
        }
    }
}
