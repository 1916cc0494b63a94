/*
 * Reads and writes PersonaVerificationDto, the nested persona_verification object. Strings use two
 * adapters that differ only in nullability. The modal is delegated to the PersonaModalDto adapter
 * from Moshi, so a modal error surfaces from inside that nested read. Required fields are checked
 * after endObject.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PersonaVerificationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonaVerificationDto>() {

    /**
     * selectName returns 0, 1 or 2 in this order, matching the when branches below; -1 marks an
     * unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "inquiry_id",
        "session_token",
        "modal",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "inquiryId",
    )

    /**
     * Kept separate from stringAdapter so session_token may be null while inquiry_id rejects null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sessionToken",
    )

    private val personaModalDtoAdapter: JsonAdapter<PersonaModalDto> =
        moshi.adapter(
            PersonaModalDto::class.java,
            emptySet(),
            "modal",
        )

    override fun fromJson(reader: JsonReader): PersonaVerificationDto {
        reader.beginObject()
        var inquiryId: String? = null
        var sessionToken: String? = null
        var modal: PersonaModalDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inquiryId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inquiryId", "inquiry_id", reader)
                }
                // No null check: a JSON null or a missing session_token both leave sessionToken
                // null.
                1 -> {
                    sessionToken = nullableStringAdapter.fromJson(reader)
                }
                // A modal written as JSON null fails here; a missing modal key fails after
                // endObject.
                2 -> {
                    modal = personaModalDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modal", "modal", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only inquiryId and modal are required; an object with inquiry_id and modal but no
        // session_token yields sessionToken null.
        return PersonaVerificationDto(
            inquiryId = inquiryId ?: throw Util.missingProperty("inquiryId", "inquiry_id", reader),
            sessionToken = sessionToken,
            modal = modal ?: throw Util.missingProperty("modal", "modal", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PersonaVerificationDto?
    ) {
        // Writing a null DTO throws; nullable values need the nullSafe() wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("inquiry_id")
        stringAdapter.toJson(
            writer,
            value_.inquiryId,
        )
        writer.name("session_token")
        nullableStringAdapter.toJson(
            writer,
            value_.sessionToken,
        )
        writer.name("modal")
        personaModalDtoAdapter.toJson(
            writer,
            value_.modal,
        )
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PersonaVerificationDto)"
}
