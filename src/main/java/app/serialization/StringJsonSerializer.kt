/*
 * Lets a String property hold raw JSON text: in the encoded form it is a nested JSON value, while
 * in Kotlin it stays JSON text.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object StringJsonSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StringJsonSerializer", PrimitiveKind.STRING)

    /**
     * Decodes whatever JSON element is present and renders it back as compact text, so an object
     * {"a": 1} becomes the string {"a":1}.
     */
    override fun deserialize(decoder: Decoder): String =
        decoder.decodeSerializableValue(JsonElement.serializer()).toString()

    /**
     * The value must be valid JSON text, since parseToJsonElement throws on malformed input.
     */
    override fun serialize(encoder: Encoder, value: String) {
        val json = Json.Default.parseToJsonElement(value)
        encoder.encodeSerializableValue(JsonElement.serializer(), json)
    }
}
