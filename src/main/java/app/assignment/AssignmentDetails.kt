/*
 * Bundles an assignment's id, title, flags, pills, detail rows and map into one Parcelable by
 * handing each child to its own writeToParcel and CREATOR. Each list is written as a count
 * followed by its elements. The reader consumes everything in exactly the order it was written, so
 * reordering any step misaligns every later field.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable

data class AssignmentDetails(
  val assignedResourceId: String,
  val title: String,
  val flags: List<AssignmentFlag>,
  val pills: List<AssignmentPill>,
  val details: List<AssignmentDetail>,
  val map: AssignmentMapDetails,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(assignedResourceId)
    dest.writeString(title)
    // this.flags is required here because the Int parameter flags shadows the list property, and
    // that Int is passed on to every child.
    dest.writeInt(this.flags.size)
    this.flags.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(pills.size)
    pills.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(details.size)
    details.forEach { it.writeToParcel(dest, flags) }
    map.writeToParcel(dest, flags)
  }

  class AssignmentDetailsCreator : Parcelable.Creator<AssignmentDetails> {
    override fun createFromParcel(inParcel: Parcel) = AssignmentDetails(
      assignedResourceId = inParcel.readString()!!,
      title = inParcel.readString()!!,
      flags = mutableListOf<AssignmentFlag>().apply {
        // The count drives repeat, so a written count of 2 reads two AssignmentFlag records and a
        // count of 0 gives an empty list.
        repeat(inParcel.readInt()) { add(AssignmentFlag.CREATOR.createFromParcel(inParcel)) }
      },
      pills = mutableListOf<AssignmentPill>().apply {
        repeat(inParcel.readInt()) { add(AssignmentPill.CREATOR.createFromParcel(inParcel)) }
      },
      details = mutableListOf<AssignmentDetail>().apply {
        repeat(inParcel.readInt()) { add(AssignmentDetail.CREATOR.createFromParcel(inParcel)) }
      },
      map = AssignmentMapDetails.CREATOR.createFromParcel(inParcel),
    )

    override fun newArray(size: Int) = arrayOfNulls<AssignmentDetails?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AssignmentDetails> = AssignmentDetailsCreator()
  }
}
