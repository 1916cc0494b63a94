/*
 * Models one rating choice with its id, numeric rating, texts and tags. It flattens itself into a
 * Parcel field by field, writing a tag count and then each tag's own parcel record.
 */
package app.session.satisfaction

import android.os.Parcel
import android.os.Parcelable

data class MivaTraRating(
    val id: String,
    val rating: Int,
    val description: String,
    val header: String,
    val tags: List<MivaTraTag>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(rating)
        dest.writeString(description)
        dest.writeString(header)
        // The count tells createFromParcel how many tag records to read back; for two tags, the
        // parcel holds 2 followed by both tag records in order.
        dest.writeInt(tags.size)
        tags.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<MivaTraRating> {
        override fun createFromParcel(parcel: Parcel): MivaTraRating {
            // Reads must follow the exact order of writeToParcel because a Parcel carries no field
            // names; reordering either side corrupts every later field.
            val id = parcel.readString()!!
            val rating = parcel.readInt()
            val description = parcel.readString()!!
            val header = parcel.readString()!!
            val tagSize = parcel.readInt()
            val tags = ArrayList<MivaTraTag>(tagSize)
            for (i in 0 until tagSize) {
                tags.add(MivaTraTag.CREATOR.createFromParcel(parcel))
            }

            return MivaTraRating(id, rating, description, header, tags)
        }

        override fun newArray(size: Int): Array<MivaTraRating?> {
            return arrayOfNulls(size)
        }
    }
}
