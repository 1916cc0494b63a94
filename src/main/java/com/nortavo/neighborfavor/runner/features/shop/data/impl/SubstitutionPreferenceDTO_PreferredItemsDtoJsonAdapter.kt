/*
 * Reads and writes one preferred substitute item as a JSON object with the keys "image_url",
 * "description" and "location_string". Only "description" is required: a JSON null for it throws
 * at once, and a missing description throws once the object ends. The other two keys may be null
 * or missing. One nullable string adapter serves both optional keys, and a separate non-null
 * adapter serves the required one.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubstitutionPreferenceDTO_PreferredItemsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubstitutionPreferenceDTO.PreferredItemsDto>() {
    /**
     * The positions give the branch numbers in fromJson: 0 is image_url, 1 is description and 2 is
     * location_string.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "description",
        "location_string")

    /**
     * This adapter is shared by image_url and location_string, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    override fun fromJson(reader: JsonReader): SubstitutionPreferenceDTO.PreferredItemsDto {
        var imageUrl: String? = null
        var description: String? = null
        var locationString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                // A duplicate key overwrites the earlier value. A null here throws instead of
                // being kept.
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
                2 -> locationString = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"image_url": null} reaches this point with description still null and
        // throws missingProperty.
        return SubstitutionPreferenceDTO.PreferredItemsDto(
            imageUrl = imageUrl,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            locationString = locationString
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubstitutionPreferenceDTO.PreferredItemsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("location_string")
        nullableStringAdapter.toJson(writer, value_.locationString)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SubstitutionPreferenceDTO.PreferredItemsDto"})"
}
