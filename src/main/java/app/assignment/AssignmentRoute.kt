/*
 * Wraps one route geometry and parcels it by passing both directions to AssignmentLine, adding no
 * data of its own.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable

data class AssignmentRoute(
    val geometry : AssignmentLine
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AssignmentRoute> {
        override fun createFromParcel(parcel: Parcel): AssignmentRoute {
            // Nothing comes before the line data, so a containing parcel can read routes inline
            // from a list.
            val geometry = AssignmentLine.CREATOR.createFromParcel(parcel)
            return AssignmentRoute(geometry)
        }

        override fun newArray(size: Int): Array<AssignmentRoute?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        geometry.writeToParcel(parcel, flags)
    }
}
