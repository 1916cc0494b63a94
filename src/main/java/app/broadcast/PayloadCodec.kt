package app.broadcast

import android.util.Base64
import app.chat.log.Logger
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.sendbird.android.SendbirdChat
import kotlin.experimental.xor

/**
 * Decodes a byte array payload to a JsonObject, optionally removing the index-based XOR mask first.
 *
 * @param masked Whether the payload is masked
 * @return The decoded JsonObject, or null if decoding fails
 */
internal fun ByteArray.decodePayload(masked: Boolean): JsonObject? {
    var jsonData: JsonObject? = null
    try {
        val byteArrayToReverse = if (masked) {
            // XORs each byte with the low 8 bits of its index, so byte 300 is XORed with 44.
            // Applying it twice restores the input.
            mapIndexed { index, byte ->
                byte xor (index and 0xFF).toByte()
            }.toByteArray()
        } else {
            copyOf()
        }

        // Invalid Base64 throws IllegalArgumentException, which is logged and gives null.
        val result = Base64.decode(byteArrayToReverse, Base64.DEFAULT)

        // asJsonObject throws if the JSON is an array or a primitive; the broad catch turns that
        // into null as well.
        jsonData = JsonParser.parseString(result.toString(Charsets.UTF_8)).asJsonObject
    } catch (e: IllegalArgumentException) {
        Logger.warnThrowable(e)
    } catch (e: JsonSyntaxException) {
        Logger.warnThrowable(e)
    } catch (e: Exception) {
        Logger.warnThrowable(e)
    }

    return jsonData
}

/**
 * Adds the SDK version to the JsonObject, then Base64-encodes and masks it.
 *
 * @return The encoded byte array
 */
internal fun JsonObject.encodePayload(): ByteArray {
    // Changes the receiver, so the caller's object keeps the version property afterwards.
    addProperty("version", SendbirdChat.o0())
    // Uses UTF-8, matching the decode side.
    val result: ByteArray = Base64.encode(toString().toByteArray(), Base64.DEFAULT)
    val finalResult = result.mapIndexed { index, byte ->
        byte xor (index and 0xFF).toByte()
    }.toByteArray()
    return finalResult
}
