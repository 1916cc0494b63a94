/*
 * Converts ShoppingNotes to and from a JSON object with optional message and icon_url keys.
 * fromJson matches each key against the prepared options, stores the recognised values, and skips
 * any other key along with its whole value. A missing key simply stays null, so the absence of
 * either key is never an error. toJson writes both keys in a fixed order and throws on a null
 * ShoppingNotes.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for Shopping Notes. */
class ShoppingNotesJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingNotes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "icon_url")

    /**
     * One nullable string adapter is reused for both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, SetUtils.emptySet(), "message")

    override fun fromJson(reader: JsonReader): ShoppingNotes {
        var message: String? = null
        var iconUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                // A duplicate key overwrites the earlier value, so the last occurrence wins.
                1 -> iconUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShoppingNotes(
                message,
                iconUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShoppingNotes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    /**
     * 35 is exactly the length of GeneratedJsonAdapter(ShoppingNotes).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ShoppingNotes").append(')') }
}
