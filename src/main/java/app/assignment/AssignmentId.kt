/*
 * Wraps an assignment's string id so it can pass through an Android Parcel as one string, written
 * and read in the same single step.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable

data class AssignmentId(
    val id : String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AssignmentId> {
        override fun createFromParcel(parcel: Parcel): AssignmentId {
            val id = parcel.readString()
            // A null string from the parcel throws NullPointerException here, because the id is
            // non-null.
            return AssignmentId(id!!)
        }

        override fun newArray(size: Int): Array<AssignmentId?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
