/*
 * Wraps a resource id string so it can travel in an Android Parcel, where it is written and read
 * back as one string.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable

data class AssignedResourceId(val id: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
  }

  class AssignedResourceIdCreator : Parcelable.Creator<AssignedResourceId> {
    /**
     * The !! throws on a null read, which writeToParcel never writes because id is non-null.
     */
    override fun createFromParcel(inParcel: Parcel) = AssignedResourceId(inParcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<AssignedResourceId?>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AssignedResourceId> = AssignedResourceIdCreator()
  }
}
