/*
 * Carries a pill's optional id, title and image URL through a Parcel as three strings in a fixed
 * order.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable

data class AssignmentPill(
    val id : String?,
    val title : String,
    val imageUrl : String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AssignmentPill> {
        override fun createFromParcel(parcel: Parcel): AssignmentPill {
            val id = parcel.readString()
            val title = parcel.readString()
            val imageUrl = parcel.readString()
            // id may come back null, but a null title or imageUrl throws NullPointerException
            // through !!.
            return AssignmentPill(id, title!!, imageUrl!!)
        }

        override fun newArray(size: Int): Array<AssignmentPill?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing id is written and read back as null.
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }
}
