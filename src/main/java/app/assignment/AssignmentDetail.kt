/*
 * Parcels one detail row made of an optional attribute, a required value, an optional subtitle and
 * image URL, an emphasis flag and an orientation. writeToParcel and createFromParcel must keep the
 * same field order, since Parcel reads are positional.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.AssignmentDetailOrientation

data class AssignmentDetail(
  val attribute: String?,
  val value: String,
  val subtitle: String?,
  val emphasis: Boolean,
  val orientation: AssignmentDetailOrientation,
  val imageUrl: String?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(attribute)
    dest.writeString(value)
    dest.writeString(subtitle)
    // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
    // nonzero value as true.
    dest.writeInt(if (emphasis) 1 else 0)
    // The enum travels by name and is restored with valueOf, which throws if the name is not an
    // AssignmentDetailOrientation constant.
    dest.writeString(orientation.name)
    dest.writeString(imageUrl)
  }

  class AssignmentDetailCreator : Parcelable.Creator<AssignmentDetail> {
    override fun createFromParcel(inParcel: Parcel) = AssignmentDetail(
      inParcel.readString(),
      inParcel.readString()!!,
      inParcel.readString(),
      inParcel.readInt() != 0,
      AssignmentDetailOrientation.valueOf(inParcel.readString()!!),
      inParcel.readString(),
    )

    override fun newArray(size: Int) = arrayOfNulls<AssignmentDetail?>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AssignmentDetail> = AssignmentDetailCreator()
  }
}
