/*
 * Converts OrderItemSize to and from a JSON object with a single optional size_text key. fromJson
 * walks the object's keys, keeps the value of size_text, discards any other key together with its
 * value, then builds the object. toJson writes the field under that same key, and a null input
 * value throws instead of producing JSON null.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for Order Item Size. */
class OrderItemSizeJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemSize>() {
    private val options: JsonReader.Options = JsonReader.Options.of("size_text")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, SetUtils.emptySet(), "sizeText")

    override fun fromJson(reader: JsonReader): OrderItemSize {
        var sizeText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A missing key and an explicit null both leave sizeText null, and a repeated key
                // keeps the last value.
                0 -> sizeText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderItemSize(
                sizeText
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderItemSize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("size_text")
        nullableStringAdapter.toJson(writer, value_.sizeText)

        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(OrderItemSize).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderItemSize").append(')') }
}
