/*
 * Converts CredentialDto to and from a JSON object that keeps its constraint ids under
 * requirement_constraints. fromJson collects the three keys into nullable locals, ignores unknown
 * keys and builds the DTO once the object ends. toJson writes the same three keys in a fixed
 * order. The List<String> adapter is obtained from Moshi once and reused.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CredentialDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(CredentialDto)"

    /**
     * All three fields are required and non-null. An explicit JSON null throws right away, while
     * an absent key throws after endObject. An empty array is accepted as an empty list.
     */
    override fun fromJson(reader: JsonReader): CredentialDto? {
        var id: String? = null
        var subject: String? = null
        var requirementConstraintIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the options order: 0 is id, 1 is subject, 2 is
            // requirement_constraints and -1 is any other key.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subject",
                    "subject",
                    reader
                )

                2 -> requirementConstraintIds = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requirementConstraintIds",
                        "requirement_constraints",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CredentialDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            requirementConstraintIds = requirementConstraintIds ?: throw Util.missingProperty(
                "requirementConstraintIds",
                "requirement_constraints",
                reader
            )
        )
    }

    /**
     * The keys are written even when the list is empty, which produces requirement_constraints as
     * [].
     */
    override fun toJson(writer: JsonWriter, value_: CredentialDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("requirement_constraints")
        listOfStringAdapter.toJson(writer, value_.requirementConstraintIds)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "subject",
        "requirement_constraints"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, SetUtils.emptySet(), "id")
    /**
     * The List<String> type is built at runtime because a plain class literal cannot carry its
     * element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            SetUtils.emptySet(),
            "requirementConstraintIds"
        )
}
