/*
 * Identifies a sound by raw resource ID, with equality and hashing over that ID and uri;
 * createDefault returns a ResourceSound built on the sc_beep raw resource.
 */
package app.haptics

import androidx.annotation.RawRes
import app.annotations.SerializationConstructor
import com.belritra.datacapture.core.R

open class Sound @SerializationConstructor constructor(
    @RawRes private val resourceId: Int,
) {
    val uri: String? = null

    @RawRes
    fun getResourceId() = this.resourceId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sound) return false

        if (this.resourceId != other.resourceId) return false

        return this.uri == other.uri
    }

    /**
     * uri is always null, and Kotlin's hashCode on a null reference gives 0, so the result is 31
     * times the resource ID.
     */
    override fun hashCode(): Int {
        var result = this.resourceId
        result = 31 * result + this.uri.hashCode()
        return result
    }

    companion object {
        fun createDefault(): Sound =
            ResourceSound(R.raw.sc_beep)
    }
}
