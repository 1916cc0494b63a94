/*
 * Converts between a JSON object with the keys runner_id, credential, child_credentials,
 * properties and constraints and a CredentialResponseDto. When the adapter is built, it gets one
 * delegate adapter per field type from the shared Moshi instance. fromJson reads the object once
 * and passes each known value to its delegate. Only after the whole object has been read does it
 * check that every field was present. toJson writes all five keys through the same delegates, and
 * unknown keys are dropped on read.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CredentialResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialResponseDto>() {
    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * runner_id through 4 for constraints, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("runner_id", "credential",
            "child_credentials", "properties", "constraints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "runnerId")

    private val credentialDtoAdapter: JsonAdapter<CredentialDto> =
            moshi.adapter(CredentialDto::class.java, emptySet(), "credential")

    private val listOfCredentialDtoAdapter: JsonAdapter<List<CredentialDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CredentialDto::class.java),
                    emptySet(), "childCredentials")

    private val listOfPropertyDtoAdapter: JsonAdapter<List<PropertyDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PropertyDto::class.java),
                    emptySet(), "properties")

    private val listOfConstraintDtoAdapter: JsonAdapter<List<ConstraintDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConstraintDto::class.java),
                    emptySet(), "constraints")

    override fun fromJson(reader: JsonReader): CredentialResponseDto {
        var runnerId: String? = null
        var credential: CredentialDto? = null
        var childCredentials: List<CredentialDto>? = null
        var properties: List<PropertyDto>? = null
        var constraints: List<ConstraintDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once with unexpectedNull, which is a
                    // different error from an absent key; absence is reported later by
                    // missingProperty.
                    runnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runnerId",
                        "runner_id", reader)
                }
                1 -> {
                    credential = credentialDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "credential", "credential", reader)
                }
                2 -> {
                    childCredentials = listOfCredentialDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("childCredentials", "child_credentials", reader)
                }
                3 -> {
                    properties = listOfPropertyDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("properties",
                        "properties", reader)
                }
                4 -> {
                    constraints = listOfConstraintDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("constraints",
                        "constraints", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value, including nested content, are skipped to keep the reader on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in argument order, so the first absent field is the one reported;
        // for example {"runner_id":"r1"} fails on credential. An empty list passes, and a repeated
        // key just overwrites the earlier value.
        return CredentialResponseDto(
            runnerId = runnerId ?: throw Util.missingProperty("runnerId", "runner_id", reader),
            credential = credential ?: throw Util.missingProperty("credential", "credential", reader),
            childCredentials = childCredentials
                ?: throw Util.missingProperty("childCredentials", "child_credentials", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
            constraints = constraints
                ?: throw Util.missingProperty("constraints", "constraints", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as the options table.
        writer.beginObject()
        writer.name("runner_id")
        stringAdapter.toJson(writer, value_.runnerId)
        writer.name("credential")
        credentialDtoAdapter.toJson(writer, value_.credential)
        writer.name("child_credentials")
        listOfCredentialDtoAdapter.toJson(writer, value_.childCredentials)
        writer.name("properties")
        listOfPropertyDtoAdapter.toJson(writer, value_.properties)
        writer.name("constraints")
        listOfConstraintDtoAdapter.toJson(writer, value_.constraints)
        writer.endObject()
    }

    /**
     * 43 is only the builder's starting capacity, not a length limit.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CredentialResponseDto").append(')')
    }
}
