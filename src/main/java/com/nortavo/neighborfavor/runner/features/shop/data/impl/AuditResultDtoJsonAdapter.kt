/*
 * Converts AuditResultDto to and from a JSON object with Moshi. The constructor builds one adapter
 * per field type. fromJson reads keys in any order and matches each one against options by index.
 * It hands each value to the matching adapter and skips unknown keys, so extra fields from the
 * server do not break parsing. toJson writes the three keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuditResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuditResultDto>() {
    /**
     * fromJson's when branches use the indices 0, 1 and 2 that selectName returns for these names,
     * so reordering the names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
            "method", "failure_reason")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "method")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "failureReason")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AuditResultDto").append(')') }

    override fun fromJson(reader: JsonReader): AuditResultDto {
        var result: Boolean? = null
        var method: String? = null
        var failureReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for result or method throws at once instead of being stored, unlike
                // failure_reason, which accepts null.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                1 -> method = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("method", "method", reader)
                2 -> failureReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared are still null and throw missingProperty here. For example,
        // {"result":true} fails on method, while a missing failure_reason just yields null.
        return AuditResultDto(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                method = method ?: throw Util.missingProperty("method", "method", reader),
                failureReason = failureReason
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuditResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("failure_reason")
        nullableStringAdapter.toJson(writer, value_.failureReason)
        writer.endObject()
    }
}
