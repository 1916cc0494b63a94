/*
 * Reads and writes ItemSubTipDto as a JSON object through Moshi. One shared String adapter handles
 * all three fields. fromJson fills nullable locals while it scans keys and skips unknown ones,
 * then builds the DTO only after the object closes. Every field is required, so either a JSON null
 * or an absent key throws an error that names both the Kotlin property and the JSON key.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemSubTipDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemSubTipDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "description", "image_url")

    /**
     * Reused for title, description and imageUrl, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ItemSubTipDto").append(')') }

    override fun fromJson(reader: JsonReader): ItemSubTipDto {
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                // The error names both imageUrl and image_url, so a failure points to the JSON key
                // as well as the property.
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "image_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null after the loop means its key never appeared. For example, an
        // object with only title throws for description first.
        return ItemSubTipDto(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemSubTipDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
