/*
 * Describes a shift by its id, runtime and earnings text. It is parcelled as three strings in
 * declaration order, and toString renders it for display.
 */
package app.session.satisfaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MivaTraShift(
    @SerializedName("shift_id")
    val shiftId: String,
    val runtime: String,
    val earnings: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins runtime and earnings with a bullet, so runtime "2h" and earnings "30" give "2h • 30";
     * shiftId is left out.
     */
    override fun toString(): String {
        return "$runtime \u2022 $earnings"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shiftId)
        dest.writeString(runtime)
        dest.writeString(earnings)
    }

    companion object CREATOR : Parcelable.Creator<MivaTraShift> {
        override fun createFromParcel(parcel: Parcel): MivaTraShift {
            // Kotlin evaluates arguments left to right, so the three reads fill shiftId, runtime
            // and earnings in their written order.
            return MivaTraShift(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MivaTraShift?> {
            return arrayOfNulls(size)
        }
    }
}
