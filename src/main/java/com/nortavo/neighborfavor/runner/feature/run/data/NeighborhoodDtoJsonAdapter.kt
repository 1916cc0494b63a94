/*
 * Reads and writes NeighborhoodDto as a JSON object, passing each value to a sub-adapter fetched
 * from Moshi once at construction. fromJson accepts keys in any order, holds values in locals and
 * builds the DTO only after the closing brace, while toJson writes all four keys in a fixed order.
 * Unknown keys are skipped; id and properties are required and non-null, and type and geometry may
 * be null or absent.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborhoodDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NeighborhoodDto>() {
    /**
     * Positions in this list are the indices selectName returns in fromJson (id is 0, geometry is
     * 3), so reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "properties",
        "type", "geometry")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val propertiesDtoAdapter: JsonAdapter<PropertiesDto> =
        moshi.adapter(PropertiesDto::class.java, emptySet(), "properties")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableGeometryAdapter: JsonAdapter<Geometry?> =
        moshi.adapter(Geometry::class.java, emptySet(), "geometry")

    override fun fromJson(reader: JsonReader): NeighborhoodDto {
        var id: Int? = null
        var properties: PropertiesDto? = null
        var type: String? = null
        var geometry: Geometry? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws here, while a key that never
                // appears is caught only after the loop; a key given twice keeps its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> properties = propertiesDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("properties", "properties", reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> geometry = nullableGeometryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local still null here means its key never appeared, so this throws a
        // missing-property error naming that key.
        return NeighborhoodDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties",
                reader),
            type = type,
            geometry = geometry
        )
    }

    override fun toJson(writer: JsonWriter, value_: NeighborhoodDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("properties")
        propertiesDtoAdapter.toJson(writer, value_.properties)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("geometry")
        nullableGeometryAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 characters of prefix, 15 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NeighborhoodDto").append(')')
    }
}
