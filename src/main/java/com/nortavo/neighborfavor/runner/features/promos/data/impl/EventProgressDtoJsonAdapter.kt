/*
 * Converts between JSON objects and EventProgressDto through Moshi, mapping snake_case keys such
 * as filled_bar_percent and fg_color onto the DTO's properties. fromJson walks the object once,
 * keeps each recognised value in a local nullable variable, and builds the DTO only after the
 * object is closed, so a missing required key is reported only after the whole object has been
 * consumed. toJson writes the same five keys in a fixed order. The three delegate adapters come
 * from the supplied Moshi at construction and serve both directions.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventProgressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventProgressDto>() {
    /**
     * The position of each key here is the index selectName returns and the when branches in
     * fromJson match on, so reordering a key without its branch would send values to the wrong
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "filled_bar_percent",
            "fg_color",
            "title",
            "description",
            "image_url",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            SetUtils.noAnnotations(),
            "percentComplete",
        )

    /**
     * This single String adapter serves both fillColor and title; the label passed here does not
     * tie it to fillColor alone.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            SetUtils.noAnnotations(),
            "fillColor",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            SetUtils.noAnnotations(),
            "description",
        )

    /**
     * The capacity of 38 equals the length of the finished text: a 21-character prefix, the
     * 16-character type name and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("EventProgressDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): EventProgressDto {
        var percentComplete: Double? = null
        var fillColor: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options yield -1 and have both name and value skipped, so unexpected
            // fields are ignored; a key that repeats simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For the three required properties an explicit JSON null throws at once via
                // unexpectedNull, while an absent key is caught only after endObject by
                // missingProperty.
                0 ->
                    percentComplete =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "percentComplete",
                                "filled_bar_percent",
                                reader,
                            )
                1 ->
                    fillColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "fillColor",
                                "fg_color",
                                reader,
                            )
                2 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                // description and image_url accept an explicit null, and stay null when the key is
                // absent.
                3 ->
                    description =
                        nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EventProgressDto(
            percentComplete =
                percentComplete
                    ?: throw Util.missingProperty(
                        "percentComplete",
                        "filled_bar_percent",
                        reader,
                    ),
            fillColor =
                fillColor
                    ?: throw Util.missingProperty(
                        "fillColor",
                        "fg_color",
                        reader,
                    ),
            title =
                title
                    ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    ),
            description = description,
            imageUrl = imageUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventProgressDto?,
    ) {
        if (value_ == null) {
            // A null DTO is refused here; callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filled_bar_percent")
        doubleAdapter.toJson(writer, value_.percentComplete)
        writer.name("fg_color")
        stringAdapter.toJson(writer, value_.fillColor)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // A null description or imageUrl reaches the writer as a JSON null, and whether the key
        // then appears in the output depends on the writer's serializeNulls setting.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
