/*
 * Converts RunnerStatsDto to and from a JSON object with four snake_case keys. fromJson accepts
 * the keys in any order, keeps each value in a local, skips unknown keys and builds the DTO only
 * after endObject, which is when it checks the required fields. Each field type has its own
 * adapter, resolved once from moshi when the adapter is constructed. The nested completion_rate
 * object goes through the adapter that moshi gives for CompletionRateDto.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RunnerStatsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RunnerStatsDto>() {
    /**
     * The order of these names fixes indexes 0 to 3 in fromJson's when branches, so a reorder must
     * change both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "favor_count",
        "average_rating",
        "first_favor_timestamp",
        "completion_rate"
    )

    /**
     * Int::class.java is the primitive int type, unlike the boxed javaObjectType used for the
     * nullable fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "favorCount")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "averageRating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "firstFavorTimestamp")

    private val completionRateDtoAdapter: JsonAdapter<CompletionRateDto> =
        moshi.adapter<CompletionRateDto>(CompletionRateDto::class.java,
            emptySet(), "completionRate")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("RunnerStatsDto").append(')')
        }

    override fun fromJson(reader: JsonReader): RunnerStatsDto {
        // Nullable locals tell an absent key apart from a read value, and the required ones are
        // checked after the loop.
        var favorCount: Int? = null
        var averageRating: Double? = null
        var firstFavorTimestamp: String? = null
        var completionRate: CompletionRateDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    favorCount = intAdapter.fromJson(reader)
                    // A JSON null for favor_count fails at once, with an error naming both the
                    // property and the JSON key.
                    if (favorCount == null) {
                        throw Util.unexpectedNull("favorCount", "favor_count", reader)
                    }
                }
                1 -> averageRating = nullableDoubleAdapter.fromJson(reader)
                2 -> firstFavorTimestamp = nullableStringAdapter.fromJson(reader)
                3 -> {
                    completionRate = completionRateDtoAdapter.fromJson(reader)
                    // completion_rate must be a non-null object, though its inner rate may still
                    // be null.
                    if (completionRate == null) {
                        throw Util.unexpectedNull("completionRate", "completion_rate", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key missing from the input fails here; for example {"favor_count": 3,
        // "average_rating": null} reads the count, leaves both nullable fields null, then throws
        // for completionRate.
        return RunnerStatsDto(
            favorCount = favorCount ?: throw Util.missingProperty("favorCount", "favor_count", reader),
            averageRating = averageRating,
            firstFavorTimestamp = firstFavorTimestamp,
            completionRate = completionRate ?: throw Util.missingProperty("completionRate", "completion_rate", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order, passing nullable fields to their adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: RunnerStatsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favor_count")
        intAdapter.toJson(writer, value_.favorCount)
        writer.name("average_rating")
        nullableDoubleAdapter.toJson(writer, value_.averageRating)
        writer.name("first_favor_timestamp")
        nullableStringAdapter.toJson(writer, value_.firstFavorTimestamp)
        writer.name("completion_rate")
        completionRateDtoAdapter.toJson(writer, value_.completionRate)
        writer.endObject()
    }
}
