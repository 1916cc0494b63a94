/*
 * Reads and writes ConstraintDto as a JSON object by hand, using the wire key names. fromJson
 * stores each known key in a nullable local and skips unknown keys. It builds the DTO only after
 * the object closes, so a missing required key is detected at the end. toJson writes all six keys
 * in a fixed order, and it writes relationship even when that is null. The options table and the
 * three delegate adapters are built once from the supplied Moshi and reused on every call.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ConstraintDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConstraintDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(ConstraintDto)"

    /**
     * Returns a non-null DTO or throws. A JSON null for a required key fails at once through
     * unexpectedNull, while an absent key fails only at the end through missingProperty.
     */
    override fun fromJson(reader: JsonReader): ConstraintDto? {
        var id: String? = null
        var relationship: RelationshipDto? = null
        var subject: String? = null
        var operator_: ConstraintDto.Operator? = null
        var value_: String? = null
        var valueType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so operator_name gives 3, or -1 for a
            // key that is not listed. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                // relationship is the only key that accepts JSON null, and it also stays null when
                // the key is absent.
                1 -> relationship = nullableRelationshipDtoAdapter.fromJson(reader)
                2 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subject",
                    "subject",
                    reader
                )

                3 -> operator_ = operatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "operator_",
                    "operator_name",
                    reader
                )

                4 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )

                5 -> valueType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "valueType",
                    "value_type",
                    reader
                )

                -1 -> {
                    // Both the name and its value must be skipped so the reader ends up on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConstraintDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            relationship = relationship,
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            operator = operator_ ?: throw Util.missingProperty(
                "operator_",
                "operator_name",
                reader
            ),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            valueType = valueType ?: throw Util.missingProperty(
                "valueType",
                "value_type",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConstraintDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("relationship")
        nullableRelationshipDtoAdapter.toJson(writer, value_.relationship)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("operator_name")
        operatorAdapter.toJson(writer, value_.operator)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("value_type")
        stringAdapter.toJson(writer, value_.valueType)
        writer.endObject()
    }

    /**
     * The order here fixes the indices matched in fromJson's when branches, so reordering these
     * names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "relationship",
        "subject",
        "operator_name",
        "value",
        "value_type"
    )
    /**
     * A single String adapter serves id, subject, value and value_type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, SetUtils.emptySet(), "id")
    private val nullableRelationshipDtoAdapter: JsonAdapter<RelationshipDto?> =
        moshi.adapter(RelationshipDto::class.java, SetUtils.emptySet(), "relationship")
    private val operatorAdapter: JsonAdapter<ConstraintDto.Operator> =
        moshi.adapter(ConstraintDto.Operator::class.java, SetUtils.emptySet(), "operator")
}
