package jc

import com.belritra.datacapture.core.R

/**
 * Finds the string resource for a text key of the barcode engine: the key is the resource's name.
 */
object StringResourceIds {
    /**
     * 0 when no string resource has this name.
     */
    @JvmStatic
    fun getResourceId(key: String): Int =
        try {
            R.string::class.java.getField(key).getInt(null)
        } catch (e: NoSuchFieldException) {
            0
        }
}
