/*
 * Reads and writes the promo extra object as JSON with Moshi, using one nullable string adapter
 * for both fields. Reading walks the object's names and matches each one against the options table
 * by index, then builds the object once the closing brace is consumed. Writing always emits both
 * names in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("CheckReturnValue", "NAME_SHADOWING", "PackageDirectoryMismatch", "unused", "UseExpressionBody")
class PromoExtraDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PromoExtraDto>() {
    /**
     * Order matters here: selectName returns 0 for title and 1 for body, which matches the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): PromoExtraDto {
        var title: String? = null
        // Both fields stay null when their key is absent or its value is JSON null, so neither
        // field is required.
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromoExtraDto(
            title = title,
            body = body,
        )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: PromoExtraDto?) {
        if (value_ == null) {
            // Null input is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PromoExtraDto").append(')')
    }
}
