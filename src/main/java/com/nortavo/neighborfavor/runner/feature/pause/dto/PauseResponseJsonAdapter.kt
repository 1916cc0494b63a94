/*
 * Converts PauseResponse to and from a JSON object with the keys "state" and "pause". Reading puts
 * each known key into a local, skips unknown keys, and builds the result only after the whole
 * object has been consumed. Writing emits both keys in a fixed order. Both directions pass the
 * field values to adapters that the Moshi instance supplies once, at construction.
 */
package com.nortavo.neighborfavor.runner.feature.pause.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PauseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PauseResponse>() {
    /**
     * selectName returns an index into this list: 0 for "state" and 1 for "pause". The when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "pause")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "state")

    private val nullablePauseStateDtoAdapter: JsonAdapter<PauseStateDto?> =
        moshi.adapter(PauseStateDto::class.java, emptySet(), "pause")

    override fun fromJson(reader: JsonReader): PauseResponse {
        var state: String? = null
        var pause: PauseStateDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for state throws here, because PauseResponse.state is
                // non-null.
                0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                // Null is accepted for pause. If the key repeats, the later value overwrites the
                // earlier one.
                1 -> pause = nullablePauseStateDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing state key throws here. A missing pause key leaves pause null, the same as an
        // explicit null.
        return PauseResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            pause = pause,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PauseResponse?) {
        // The parameter is nullable only because of the JsonAdapter signature. This adapter
        // rejects null instead of writing it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("pause")
        // The pause value is passed on even when it is null. How a null is written is left to that
        // adapter and the writer.
        nullablePauseStateDtoAdapter.toJson(writer, value_.pause)
        writer.endObject()
    }

    /**
     * 35 is exactly the length of the label for PauseResponse: 21 characters before the type name,
     * 13 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PauseResponse").append(')')
    }
}
