/*
 * Parcels a flag's title and image URL as two strings, read back in the same order they are
 * written.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable

data class AssignmentFlag(
  val title: String,
  val imageUrl: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(imageUrl)
  }

  class AssignmentFlagCreator : Parcelable.Creator<AssignmentFlag> {
    /**
     * Both reads use !!, so a null in either slot throws instead of building a flag.
     */
    override fun createFromParcel(inParcel: Parcel) = AssignmentFlag(
      title = inParcel.readString()!!,
      imageUrl = inParcel.readString()!!,
    )

    override fun newArray(size: Int) = arrayOfNulls<AssignmentFlag?>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AssignmentFlag> = AssignmentFlagCreator()
  }
}
