/*
 * Reads and writes NeighborhoodHealthColorDto as a flat JSON object of eight keys, using four
 * sub-adapters fetched from Moshi once and shared among keys of the same type. fromJson takes keys
 * in any order, skips unknown ones and builds the DTO after the closing brace. fill_color,
 * fill_opacity, border_color and border_opacity must be present and non-null, and the other four
 * may be null or absent. toJson writes all eight keys in the declared order.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborhoodHealthColorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NeighborhoodHealthColorDto>() {
    /**
     * selectName returns indices 0 to 7 following this list, so the when branches in fromJson
     * depend on its order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fill_color", "fill_opacity",
        "border_color", "border_opacity", "border_thickness", "shadow_color", "text_color",
        "icon_color")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fill_color")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "fill_opacity")

    /**
     * javaObjectType selects the boxed Integer adapter, which turns a JSON null into a Kotlin null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "border_thickness")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shadow_color")

    override fun fromJson(reader: JsonReader): NeighborhoodHealthColorDto {
        var fillColor: String? = null
        var fillOpacity: Float? = null
        var borderColor: String? = null
        var borderOpacity: Float? = null
        var borderThickness: Int? = null
        var shadowColor: String? = null
        var textColor: String? = null
        var iconColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fillColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fill_color", "fill_color", reader)
                // Opacity is read as a JSON number and narrowed to Float, so 0.75 becomes 0.75f;
                // an explicit null throws here.
                1 -> fillOpacity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fill_opacity", "fill_opacity", reader)
                2 -> borderColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("border_color", "border_color", reader)
                3 -> borderOpacity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("border_opacity", "border_opacity", reader)
                // For the four optional keys, null and absence are treated alike: both leave the
                // local null, and the DTO cannot tell them apart.
                4 -> borderThickness = nullableIntAdapter.fromJson(reader)
                5 -> shadowColor = nullableStringAdapter.fromJson(reader)
                6 -> textColor = nullableStringAdapter.fromJson(reader)
                7 -> iconColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in written order, so {"fill_color":"#fff"} fails on fill_opacity
        // first with a missing-property error.
        return NeighborhoodHealthColorDto(
            fill_color = fillColor ?: throw Util.missingProperty("fill_color", "fill_color",
                reader),
            fill_opacity = fillOpacity ?: throw Util.missingProperty("fill_opacity",
                "fill_opacity", reader),
            border_color = borderColor ?: throw Util.missingProperty("border_color",
                "border_color", reader),
            border_opacity = borderOpacity ?: throw Util.missingProperty("border_opacity",
                "border_opacity", reader),
            border_thickness = borderThickness,
            shadow_color = shadowColor,
            text_color = textColor,
            icon_color = iconColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: NeighborhoodHealthColorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fill_color")
        stringAdapter.toJson(writer, value_.fill_color)
        writer.name("fill_opacity")
        floatAdapter.toJson(writer, value_.fill_opacity)
        writer.name("border_color")
        stringAdapter.toJson(writer, value_.border_color)
        writer.name("border_opacity")
        floatAdapter.toJson(writer, value_.border_opacity)
        writer.name("border_thickness")
        // The name is written even for a null value, so the null appears as a JSON null or is
        // dropped together with its name, depending on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.border_thickness)
        writer.name("shadow_color")
        nullableStringAdapter.toJson(writer, value_.shadow_color)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.text_color)
        writer.name("icon_color")
        nullableStringAdapter.toJson(writer, value_.icon_color)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact length of the result: 21 characters of prefix, 26 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NeighborhoodHealthColorDto").append(')')
    }
}
