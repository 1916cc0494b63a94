/*
 * Converts ThresholdDto to and from a JSON object with a boolean "approved" and a float "value",
 * both required. Reading matches each field name against a fixed option list and passes its value
 * to the matching primitive adapter. Writing emits the two fields in that order.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ThresholdDtoJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<ThresholdDto>() {

    /**
     * The indexes here must match the when branches in fromJson: 0 is approved and 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("approved", "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        setOf(), "approved")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "value")

    override fun fromJson(reader: JsonReader): ThresholdDto {
        // These stay nullable so a field absent from the JSON can be told apart and reported once
        // the object ends.
        var approved: Boolean? = null
        var value: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for either field throws at once rather than being treated
                // as missing.
                0 -> approved = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("approved", "approved", reader)
                1 -> value = this.floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next field, so
                    // unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThresholdDto(
            approved = approved ?: throw Util.missingProperty("approved", "approved", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThresholdDto?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("approved")
        this.booleanAdapter.toJson(writer, value_.approved)
        writer.name("value")
        this.floatAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ThresholdDto").append(')')
        }
    }
}
