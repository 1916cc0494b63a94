/*
 * Converts SetLanguageDto to and from a JSON object with one required string key, language,
 * through Moshi. Reading matches each name against the prebuilt options and skips unknown keys
 * with their values. It fails if language is null or absent. Writing rejects a null value, then
 * emits the single key.
 */
package com.brivodor.delivery.shared.chat.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SetLanguageDto]
 */
public class SetLanguageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetLanguageDto>() {
    /**
     * selectName returns 0 for language, the only entry here, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language")

    private val languageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "language")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SetLanguageDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SetLanguageDto {
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once; a repeated key overwrites, so the last value
                    // wins.
                    language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                            "language", reader)
                }
            }
        }
        reader.endObject()
        // Reached with language still null only when the key never appeared, which throws here.
        return SetLanguageDto(
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetLanguageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.endObject()
    }
}
