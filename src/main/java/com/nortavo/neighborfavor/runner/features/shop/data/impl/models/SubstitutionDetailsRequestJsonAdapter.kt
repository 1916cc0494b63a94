/*
 * Reads and writes a SubstitutionDetailsRequest as a one-key JSON object holding a non-null upc
 * string. It uses a single string adapter taken from Moshi at construction.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubstitutionDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubstitutionDetailsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("upc")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "upc")

    /**
     * Unknown keys are skipped. A missing upc throws missingProperty and an explicit null throws
     * unexpectedNull, so a returned request always has a non-null upc.
     */
    override fun fromJson(reader: JsonReader): SubstitutionDetailsRequest {
        var upc: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> upc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upc", "upc", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubstitutionDetailsRequest(upc ?: throw Util.missingProperty("upc", "upc", reader))
    }

    /**
     * A null request throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SubstitutionDetailsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upc")
        stringAdapter.toJson(writer, value.upc)
        writer.endObject()
    }

    /**
     * 48 is the exact result length: 21 for the prefix, 26 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SubstitutionDetailsRequest").append(')')
    }
}
