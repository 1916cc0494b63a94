/*
 * Converts FavorStatusDto to and from a JSON object with the keys "id" and "stage", using Moshi's
 * JsonReader and JsonWriter. The String and Float adapters are fetched from the Moshi instance
 * once, in the constructor. fromJson collects each key into a nullable local and checks that both
 * are present only after the object closes. toJson writes both keys in a fixed order and rejects a
 * null value.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavorStatusDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavorStatusDto>() {

    /**
     * The order of keys here sets the index that selectName returns: 0 is id and 1 is stage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "stage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "stage")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FavorStatusDto").append(')')
    }

    override fun fromJson(reader: JsonReader): FavorStatusDto {
        var id: String? = null
        var stage: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options gives -1, and skipping the name and its whole value,
                    // nested or not, lets extra fields pass without failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> stage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage", reader)
            }
        }
        reader.endObject()
        // If a key appears twice, its last value wins. An explicit JSON null throws as soon as it
        // is read, but an absent key throws only here, after endObject.
        return FavorStatusDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            stage = stage ?: throw Util.missingProperty("stage", "stage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavorStatusDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("stage")
        floatAdapter.toJson(writer, value_.stage)
        writer.endObject()
    }
}
