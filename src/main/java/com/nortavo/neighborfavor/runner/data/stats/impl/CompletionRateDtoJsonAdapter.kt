/*
 * Reads and writes CompletionRateDto as a JSON object with the single key order_completion_rate,
 * and hands the number to Moshi's nullable Double adapter.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CompletionRateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletionRateDto>() {
    /**
     * selectName returns index 0 for order_completion_rate and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_completion_rate",
    )

    /**
     * The boxed Double type lets a JSON null become a Kotlin null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "orderCompletionRate")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CompletionRateDto").append(')')
        }

    override fun fromJson(reader: JsonReader): CompletionRateDto {
        // Stays null when the key is absent, so {} yields a DTO with a null rate.
        var orderCompletionRate: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins.
                0 -> orderCompletionRate = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompletionRateDto(
            orderCompletionRate = orderCompletionRate
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompletionRateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even for a null rate, which then goes to the Double adapter as null.
        writer.name("order_completion_rate")
        nullableDoubleAdapter.toJson(writer, value_.orderCompletionRate)
        writer.endObject()
    }
}
