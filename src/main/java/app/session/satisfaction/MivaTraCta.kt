/*
 * Holds one title string and carries it through an Android Parcel by writing and reading that
 * single string.
 */
package app.session.satisfaction

import android.os.Parcel
import android.os.Parcelable

data class MivaTraCta(val title: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<MivaTraCta> {
        override fun createFromParcel(parcel: Parcel): MivaTraCta {
            // The !! throws if the parcel holds null at this position, so title is never null.
            return MivaTraCta(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MivaTraCta?> {
            return arrayOfNulls(size)
        }
    }
}
