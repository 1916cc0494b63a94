/*
 * Reads and writes SetExperimentalFeaturesDto as a JSON object holding one opt_in boolean, using a
 * Boolean adapter from the Moshi instance. Parsing skips unknown keys and fails when opt_in is
 * null or absent. Writing always emits opt_in.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetExperimentalFeaturesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetExperimentalFeaturesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("opt_in")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "opted")

    override fun fromJson(reader: JsonReader): SetExperimentalFeaturesDto {
        var opted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"opt_in":null} throws here. {} gets through the loop and then throws
                // missingProperty when the object is built.
                0 -> opted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opted",
                            "opt_in", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetExperimentalFeaturesDto(
            opted = opted ?: throw Util.missingProperty("opted", "opt_in", reader)
        )
    }

    /**
     * A null value throws NullPointerException. Wrap the adapter with nullSafe() to write nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: SetExperimentalFeaturesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opt_in")
        booleanAdapter.toJson(writer, value_.opted)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SetExperimentalFeaturesDto").append(')')
    }
}
