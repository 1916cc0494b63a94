/*
 * Converts PauseStateDto to and from a JSON object with five keys. fromJson reads each known key
 * into a nullable local and skips unknown keys. After the object ends, it fails if any of the five
 * keys is absent. A key that is present but null fails right away. toJson writes all five keys in
 * a fixed order, so its output holds everything fromJson needs. One boolean adapter serves both
 * flags, and one string adapter serves both title and message.
 */
package com.nortavo.neighborfavor.runner.feature.pause.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class PauseStateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PauseStateDto>() {
    /**
     * Indexes 0 to 4 follow this order and match the when branches. Reordering the list means
     * moving the branches too.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("pause_end", "can_resume", "should_clock_out", "title", "message")

    /**
     * Instant values are read and written entirely by the adapter that the Moshi instance supplies
     * for Instant. This class sets no date format.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "end")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "canResume")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): PauseStateDto {
        // Each local stays null until its key is read, so after the loop null means the key never
        // appeared.
        var end: Instant? = null
        var canResume: Boolean? = null
        var shouldClockOut: Boolean? = null
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws. The error names both the property and the JSON key.
                0 -> end = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
                        "pause_end", reader)
                1 -> canResume = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("canResume", "can_resume", reader)
                2 -> shouldClockOut = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shouldClockOut", "should_clock_out", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                4 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so for {"title":"a"} the error reports
        // pause_end even though three other keys are also missing.
        return PauseStateDto(
            end = end ?: throw Util.missingProperty("end", "pause_end", reader),
            canResume = canResume ?: throw Util.missingProperty("canResume", "can_resume",
                    reader),
            shouldClockOut = shouldClockOut ?: throw Util.missingProperty("shouldClockOut",
                    "should_clock_out", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PauseStateDto?) {
        // This adapter rejects null instead of writing it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key order here is for output only. fromJson accepts the keys in any order.
        writer.name("pause_end")
        instantAdapter.toJson(writer, value_.end)
        writer.name("can_resume")
        booleanAdapter.toJson(writer, value_.canResume)
        writer.name("should_clock_out")
        booleanAdapter.toJson(writer, value_.shouldClockOut)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 35 is exactly the length of the label for PauseStateDto, since its type name also has 13
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PauseStateDto").append(')')
    }
}
