/*
 * Converts SpecDTO to and from a JSON object with the keys "type" and "identifier", handing each
 * value to an adapter taken from the Moshi instance once, at construction. Reading collects both
 * fields into locals, skips unknown keys, and fails if either value is null or absent. Writing
 * emits the two keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SpecDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SpecDTO>() {
    /**
     * The position of each name sets its branch number in fromJson: 0 is "type" and 1 is
     * "identifier".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "identifier")

    private val typeAdapter: JsonAdapter<SpecDTO.Type> = moshi.adapter(
        SpecDTO.Type::class.java,
        emptySet(),
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier"
    )

    override fun fromJson(reader: JsonReader): SpecDTO {
        var type: SpecDTO.Type? = null
        var identifier: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, so the locals only become null by never being
                // set. If a key appears twice, the last value wins.
                0 -> { type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader) }
                1 -> { identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader) }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, so the missing-property error is raised
        // only after the whole object has been consumed.
        return SpecDTO(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SpecDTO"})"
}
