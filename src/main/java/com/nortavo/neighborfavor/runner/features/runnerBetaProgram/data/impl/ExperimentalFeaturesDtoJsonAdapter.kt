/*
 * Converts ExperimentalFeaturesDto to and from JSON through Moshi, mapping the snake_case keys to
 * the fields. fromJson accepts the keys in any order and collects them into local nullable
 * holders. It hands each value to a per-type adapter obtained from the Moshi instance at
 * construction, and builds the object only after the JSON object closes. toJson writes the four
 * keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExperimentalFeaturesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExperimentalFeaturesDto>() {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson, so
     * the order here must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opted_in",
            "included_features", "feedback_url", "last_updated_date")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "optedIn")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "includedFeatures")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "feedbackUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastUpdated")

    override fun fromJson(reader: JsonReader): ExperimentalFeaturesDto {
        var optedIn: Boolean? = null
        var includedFeatures: List<String>? = null
        var feedbackUrl: String? = null
        var lastUpdated: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped together with their value, so extra
            // server fields do not break parsing. A repeated key overwrites the earlier value. An
            // explicit null for a required field throws unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> optedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optedIn",
                            "opted_in", reader)
                1 -> includedFeatures = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("includedFeatures", "included_features", reader)
                2 -> feedbackUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("feedbackUrl", "feedback_url", reader)
                // last_updated_date accepts an explicit null, and a missing key leaves it null
                // too.
                3 -> lastUpdated = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, a required key that never appeared throws missingProperty. For example,
        // {"opted_in":true,"feedback_url":"x"} fails on included_features.
        return ExperimentalFeaturesDto(
            optedIn = optedIn ?: throw Util.missingProperty("optedIn", "opted_in", reader),
            includedFeatures = includedFeatures ?: throw Util.missingProperty("includedFeatures",
                      "included_features", reader),
            feedbackUrl = feedbackUrl ?: throw Util.missingProperty("feedbackUrl", "feedback_url",
                      reader),
            lastUpdated = lastUpdated
        )
    }

    /**
     * A null value throws instead of writing a JSON null. Callers that need to write nulls wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExperimentalFeaturesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opted_in")
        booleanAdapter.toJson(writer, value_.optedIn)
        writer.name("included_features")
        listOfStringAdapter.toJson(writer, value_.includedFeatures)
        writer.name("feedback_url")
        stringAdapter.toJson(writer, value_.feedbackUrl)
        writer.name("last_updated_date")
        nullableStringAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ExperimentalFeaturesDto").append(')')
    }
}
