/*
 * Holds a longitude and latitude pair that can travel through an Android Parcel, with value
 * equality over both doubles.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import android.os.Parcel
import android.os.Parcelable

class Coordinates(val longitude: Double, val latitude: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coordinates) return false

        // Uses compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which agrees
        // with what Double.hashCode returns.
        if (this.longitude.compareTo(other.longitude) != 0) return false
        if (this.latitude.compareTo(other.latitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "Coordinates(longitude=$longitude, latitude=$latitude)"
    }


    /**
     * Longitude is written first. createFromParcel reads the values back in the same order, so
     * swapping the order on either side would transpose the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(longitude)
        out.writeDouble(latitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(parcel: Parcel): Coordinates {
                // Kotlin evaluates arguments left to right, so the first read fills longitude,
                // which is the constructor's first parameter.
                return Coordinates(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }

        }
    }

}
