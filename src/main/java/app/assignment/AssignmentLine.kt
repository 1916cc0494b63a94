/*
 * Holds a line as a list of numeric tuples and flattens it into a Parcel as counts followed by
 * doubles. writeToParcel emits the outer size, then each tuple's size and values. createFromParcel
 * reads the same layout back in that order.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable

data class AssignmentLine(
    val coordinates : List<List<Double>>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AssignmentLine> {
        override fun createFromParcel(parcel: Parcel): AssignmentLine {
            val outerCount = parcel.readInt()
            val outerList = ArrayList<List<Double>>(outerCount)

            repeat(outerCount) {
                // Each tuple carries its own count, so tuples of different lengths round-trip
                // unchanged.
                val innerCount = parcel.readInt()
                val innerList = ArrayList<Double>(innerCount)
                repeat(innerCount) {
                    innerList.add(parcel.readDouble())
                }
                outerList.add(innerList)
            }

            return AssignmentLine(outerList)
        }

        override fun newArray(size: Int): Array<AssignmentLine?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For [[1.0, 2.0], [3.0]] the parcel holds 2, 2, 1.0, 2.0, 1, 3.0.
        parcel.writeInt(coordinates.size)

        coordinates.forEach {
            parcel.writeInt(it.size)
            it.forEach { coordinate ->
                parcel.writeDouble(coordinate)
            }
        }
    }
}
