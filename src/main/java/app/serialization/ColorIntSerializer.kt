/*
 * Serializes ARGB color ints as hex strings for kotlinx.serialization; decoding goes through
 * Android's Color.parseColor, so input must be a color string it accepts.
 */
package app.serialization

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ColorInt", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Int = Color.parseColor(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Int) = writeColor(encoder, value)

    fun writeColor(encoder: Encoder, value: Int) {
        // Masking to unsigned 32 bits keeps a negative int, which is any color with alpha at 0x80
        // or above, from printing as 16 hex digits; opaque red, -65536, becomes #FFFF0000.
        val color = String.format("#%08X", 0xFFFFFFFFL and value.toLong())
        encoder.encodeString(color)
    }
}
