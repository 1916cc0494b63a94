package app.broadcast

import com.google.gson.JsonObject

/**
 * Abstract base class for composable serializers.
 * Subclass this and implement [toJsonObject] and [fromJsonObject] to create a serializer.
 *
 * @param T The type of object this serializer handles
 */
abstract class Serializer<T> {

    /**
     * Convert the instance to a JsonObject. Implement this in your serializer.
     */
    abstract fun toJsonObject(instance: T): JsonObject

    /**
     * Convert a JsonObject to an instance. Implement this in your serializer.
     */
    abstract fun fromJsonObject(jsonObject: JsonObject?): T?

    /**
     * Serialize an instance to a byte array (with masking and Base64 encoding).
     */
    fun serialize(instance: T): ByteArray {
        // encodePayload adds a version property to the object returned by toJsonObject, so that
        // object is changed.
        val payload = toJsonObject(instance)
        return payload.encodePayload()
    }

    /**
     * Deserialize a byte array to an object.
     * Handles unmasking and Base64 decoding.
     *
     * @return The deserialized object, or null if deserialization fails
     */
    fun deserialize(byteArray: ByteArray?, masked: Boolean = true): T? {
        // Null or undecodable bytes return null without calling fromJsonObject.
        val jsonData = deserializeToJson(byteArray, masked) ?: return null
        return fromJsonObject(jsonData)
    }

    /**
     * Deserialize a byte array to a JsonObject (intermediate step).
     */
    fun deserializeToJson(
        byteArray: ByteArray?,
        masked: Boolean = true
    ): JsonObject? {
        // masked must match how the bytes were produced; serialize always masks.
        return byteArray?.let { it.decodePayload(masked) }
    }
}
