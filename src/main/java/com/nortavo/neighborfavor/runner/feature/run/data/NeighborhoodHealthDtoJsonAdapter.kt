/*
 * Reads and writes NeighborhoodHealthDto as a JSON object whose nested values go to adapters for
 * the DTO types, fetched from Moshi once at construction. fromJson collects keys in any order,
 * skips unknown ones and assembles the result after endObject. id, metrics, pill and poly are
 * required and non-null, and flag may be null or absent. toJson writes the five keys in a fixed
 * order with the same adapters, so one instance serves both directions.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborhoodHealthDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NeighborhoodHealthDto>() {
    /**
     * The when branches in fromJson use positions in this list: id 0, metrics 1, flag 2, pill 3,
     * poly 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "metrics",
        "flag", "pill", "poly")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val neighborhoodHealthMetricsDtoAdapter: JsonAdapter<NeighborhoodHealthMetricsDto> =
        moshi.adapter(NeighborhoodHealthMetricsDto::class.java, emptySet(), "metrics")

    private val nullableNeighborhoodHealthFlagDtoAdapter: JsonAdapter<NeighborhoodHealthFlagDto?> =
        moshi.adapter(NeighborhoodHealthFlagDto::class.java, emptySet(), "flag")

    private val neighborhoodHealthPillDtoAdapter: JsonAdapter<NeighborhoodHealthPillDto> =
        moshi.adapter(NeighborhoodHealthPillDto::class.java, emptySet(), "pill")

    private val neighborhoodHealthShapeDtoAdapter: JsonAdapter<NeighborhoodHealthShapeDto> =
        moshi.adapter(NeighborhoodHealthShapeDto::class.java, emptySet(), "poly")

    override fun fromJson(reader: JsonReader): NeighborhoodHealthDto {
        var id: Int? = null
        var metrics: NeighborhoodHealthMetricsDto? = null
        var flag: NeighborhoodHealthFlagDto? = null
        var pill: NeighborhoodHealthPillDto? = null
        var poly: NeighborhoodHealthShapeDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When selectName finds no match it returns -1 and leaves the name unread, which is
            // why the unknown branch calls skipName before skipValue, skipping nested objects
            // whole.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> metrics = neighborhoodHealthMetricsDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("metrics", "metrics", reader)
                // flag has no null check, so an explicit null and a missing key both give a DTO
                // whose flag is null.
                2 -> flag = nullableNeighborhoodHealthFlagDtoAdapter.fromJson(reader)
                3 -> pill = neighborhoodHealthPillDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pill", "pill", reader)
                4 -> poly = neighborhoodHealthShapeDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("poly", "poly", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so an object lacking both metrics and
        // pill reports metrics.
        return NeighborhoodHealthDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            metrics = metrics ?: throw Util.missingProperty("metrics", "metrics", reader),
            flag = flag,
            pill = pill ?: throw Util.missingProperty("pill", "pill", reader),
            poly = poly ?: throw Util.missingProperty("poly", "poly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NeighborhoodHealthDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("metrics")
        neighborhoodHealthMetricsDtoAdapter.toJson(writer, value_.metrics)
        writer.name("flag")
        nullableNeighborhoodHealthFlagDtoAdapter.toJson(writer, value_.flag)
        writer.name("pill")
        neighborhoodHealthPillDtoAdapter.toJson(writer, value_.pill)
        writer.name("poly")
        neighborhoodHealthShapeDtoAdapter.toJson(writer, value_.poly)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the result's length: 21 for the prefix, 21 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NeighborhoodHealthDto").append(')')
    }
}
