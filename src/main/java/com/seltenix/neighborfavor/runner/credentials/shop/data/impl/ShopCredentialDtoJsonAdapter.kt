/*
 * Converts ShopCredentialDto to and from a JSON object with the keys runner_id, education and
 * insulation, handing each value to an adapter from the given Moshi. fromJson gathers values into
 * nullable locals in any key order and builds the DTO only after endObject, so all three keys must
 * be present and non-null. toJson writes the keys in a fixed order.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class ShopCredentialDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopCredentialDto>() {
    /**
     * These are JSON names, not property names: index 0 is runner_id, which fills userId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("runner_id", "education", "insulation")

    /**
     * This adapter is requested under the property name userId, while the JSON key stays
     * runner_id.
     */
    private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    /**
     * Nested values are decoded by the adapters Moshi returns for their types.
     */
    private val educationAdapter: JsonAdapter<RunnerEducationDto> =
        moshi.adapter(RunnerEducationDto::class.java, emptySet(), "education")

    private val insulationAdapter: JsonAdapter<InsulationDto> =
        moshi.adapter(InsulationDto::class.java, emptySet(), "insulation")

    override fun fromJson(reader: JsonReader): ShopCredentialDto {
        var userId: String? = null
        var education: RunnerEducationDto? = null
        var insulation: InsulationDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws through Util.unexpectedNull, naming both userId and
                // runner_id. A repeated key overwrites the earlier value.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "runner_id", reader)

                1 -> education = educationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "education",
                    "education", reader
                )

                2 -> insulation = insulationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "insulation",
                    "insulation", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName and then skipValue drops an unknown key together with its
                    // whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws through Util.missingProperty. The checks run in the order userId,
        // education, insulation, so an object lacking all three reports userId.
        return ShopCredentialDto(
            userId = userId ?: throw Util.missingProperty("userId", "runner_id", reader),
            education = education
                ?: throw Util.missingProperty("education", "education", reader),
            insulation = insulation
                ?: throw Util.missingProperty("insulation", "insulation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShopCredentialDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("runner_id")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("education")
        educationAdapter.toJson(writer, value_.education)
        writer.name("insulation")
        insulationAdapter.toJson(writer, value_.insulation)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ShopCredentialDto").append(')')
    }
}
