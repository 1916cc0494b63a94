/*
 * Reads and writes PropertyDto as a JSON object with the keys id, subject, status, property_value
 * and last_calculation_date. A nested StatusDto delegate handles status, and a separately typed
 * nullable String delegate handles last_calculation_date, the one field that may be null or
 * absent. fromJson fills local holders while reading the keys. After endObject it builds the DTO,
 * or fails on the first required field it did not see.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subject", "status",
            "property_value", "last_calculation_date")

    /**
     * One delegate instance is reused for every required String field, so id, subject and
     * property_value share the same handling.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val statusDtoAdapter: JsonAdapter<PropertyDto.StatusDto> =
            moshi.adapter(PropertyDto.StatusDto::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastCalculatedDate")

    override fun fromJson(reader: JsonReader): PropertyDto {
        var id: String? = null
        var subject: String? = null
        var status: PropertyDto.StatusDto? = null
        var propertyValue: String? = null
        var lastCalculatedDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, with {"id":"p1","extra":1}, selectName gives 0 for id and -1 for extra,
            // whose name and value are then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                        "subject", reader)
                }
                2 -> {
                    status = statusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                3 -> {
                    propertyValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("propertyValue", "property_value", reader)
                }
                4 -> {
                    // There is no null check here: both a JSON null and an absent key leave
                    // lastCalculatedDate null, and the constructor accepts that.
                    lastCalculatedDate = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in the order id, subject, status, property_value, so an object
        // missing both subject and status reports subject.
        return PropertyDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            propertyValue = propertyValue
                ?: throw Util.missingProperty("propertyValue", "property_value", reader),
            lastCalculatedDate = lastCalculatedDate
        )
    }

    /**
     * Writes all five keys in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: PropertyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("status")
        statusDtoAdapter.toJson(writer, value_.status)
        writer.name("property_value")
        stringAdapter.toJson(writer, value_.propertyValue)
        writer.name("last_calculation_date")
        nullableStringAdapter.toJson(writer, value_.lastCalculatedDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PropertyDto").append(')')
    }
}
