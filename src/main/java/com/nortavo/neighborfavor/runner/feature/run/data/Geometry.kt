/*
 * Holds a geometry type string and coordinates nested three arrays deep, with equality and hashing
 * based on the contents of the arrays.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Geometry(
    val type: String,
    val coordinates: Array<Array<Array<Double>>>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Geometry

        if (type != other.type) return false
        // Arrays are compared by content, not by reference
        if (!coordinates.contentDeepEquals(other.coordinates)) return false

        return true
    }

    /**
     * Uses the same two parts that equals compares, so equal instances hash alike; a type hash of
     * 5 and a content hash of 2 give 5*31+2 = 157.
     */
    override fun hashCode(): Int {
        return type.hashCode() * 31 + coordinates.contentDeepHashCode()
    }
}
