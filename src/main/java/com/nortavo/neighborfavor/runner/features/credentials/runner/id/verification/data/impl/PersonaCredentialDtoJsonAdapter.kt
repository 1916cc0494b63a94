/*
 * Reads and writes PersonaCredentialDto as a JSON object with the keys should_start_verification
 * and persona_verification. fromJson walks the keys, matches each name to an index through
 * options, and hands each value to a child adapter that Moshi supplies once, at construction.
 * Values sit in nullable locals until endObject, and only then is the required flag checked.
 * toJson writes both keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PersonaCredentialDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonaCredentialDto>() {

    /**
     * Order matters: selectName returns 0 for should_start_verification and 1 for
     * persona_verification, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "should_start_verification",
        "persona_verification",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "startVerification",
    )

    private val nullablePersonaVerificationDtoAdapter:
        JsonAdapter<PersonaVerificationDto?> = moshi.adapter(
        PersonaVerificationDto::class.java,
        emptySet(),
        "personaVerification",
    )

    override fun fromJson(reader: JsonReader): PersonaCredentialDto {
        reader.beginObject()
        var startVerification: Boolean? = null
        var personaVerification: PersonaVerificationDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is rejected at once with unexpectedNull; a repeated key
                    // overwrites the earlier value.
                    startVerification =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startVerification",
                                "should_start_verification",
                                reader,
                            )
                }
                // The result is stored even when null, so a JSON null and an absent key both yield
                // a null personaVerification.
                1 -> {
                    personaVerification =
                        nullablePersonaVerificationDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returned -1 for an unknown key; skipping both the name and its
                    // value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent should_start_verification key leaves startVerification null and fails here
        // with missingProperty, after the whole object was read.
        return PersonaCredentialDto(
            startVerification =
                startVerification ?: throw Util.missingProperty(
                    "startVerification",
                    "should_start_verification",
                    reader,
                ),
            personaVerification = personaVerification,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonaCredentialDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("should_start_verification")
        booleanAdapter.toJson(writer, value_.startVerification)
        writer.name("persona_verification")
        nullablePersonaVerificationDtoAdapter.toJson(writer, value_.personaVerification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonaCredentialDto)"
}
