/*
 * Represents a selectable tag with an id, a name and a flag for whether it takes a comment,
 * parcelled as two strings followed by an int.
 */
package app.session.satisfaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MivaTraTag(
    val id: String,
    val name: String,
    @SerializedName("has_comment")
    val hasComment: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (hasComment) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MivaTraTag> {
        override fun createFromParcel(parcel: Parcel): MivaTraTag {
            // Any nonzero int read back counts as true, so only 0 restores false; the strings are
            // read first, in the order they were written.
            return MivaTraTag(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MivaTraTag?> {
            return arrayOfNulls(size)
        }
    }
}
