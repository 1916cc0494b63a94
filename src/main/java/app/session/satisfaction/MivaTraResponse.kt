/*
 * Bundles a shift, a list of ratings and a MivaTraCta into one Parcelable. It writes the shift, a
 * rating count, each rating and the MivaTraCta in sequence, and createFromParcel reads them back
 * in that same sequence.
 */
package app.session.satisfaction

import android.os.Parcel
import android.os.Parcelable

data class MivaTraResponse(
    val shift: MivaTraShift,
    val ratings: List<MivaTraRating>,
    val cta: MivaTraCta
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nested object writes straight into the same parcel, so the reader must consume the
        // nested records in exactly this order.
        shift.writeToParcel(dest, flags)
        dest.writeInt(ratings.size)
        ratings.forEach { it.writeToParcel(dest, flags) }
        cta.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MivaTraResponse> {
        override fun createFromParcel(parcel: Parcel): MivaTraResponse {
            val shift = MivaTraShift.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val ratings = ArrayList<MivaTraRating>(size)
            for (i in 0 until size) {
                ratings.add(MivaTraRating.CREATOR.createFromParcel(parcel))
            }

            // The MivaTraCta is read last, after all ratings, matching its position as the final
            // write.
            return MivaTraResponse(
                shift,
                ratings,
                MivaTraCta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MivaTraResponse?> {
            return arrayOfNulls(size)
        }
    }
}
