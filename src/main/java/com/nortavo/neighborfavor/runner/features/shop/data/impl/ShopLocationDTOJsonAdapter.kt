/*
 * Reads and writes ShopLocationDTO as a JSON object by hand. fromJson walks the object's keys,
 * matches each against a fixed name table by index, and fills one local per field. toJson emits
 * the same six keys in a fixed order, and one nullable String adapter serves every field.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.SetUtils

class ShopLocationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShopLocationDTO>() {
    /**
     * Order matters: selectName returns a position in this list and the when branches in fromJson
     * depend on it, so adding or reordering a key means updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("additional_info", "aisle", "side", "section", "shelf", "map_url")

    /**
     * The last argument is only the field name Moshi puts in error messages; this one adapter is
     * reused for all six fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi
            .adapter(String::class.java, SetUtils.emptySet(), "additionalInfo")

    override fun fromJson(reader: JsonReader): ShopLocationDTO {
        reader.beginObject()

        var additionalInfo: String? = null
        var aisle: String? = null
        var side: String? = null
        var section: String? = null
        var shelf: String? = null
        var mapUrl: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their value; a key seen twice keeps its
            // last value, and an absent key leaves null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> additionalInfo = nullableStringAdapter.fromJson(reader)
                1 -> aisle = nullableStringAdapter.fromJson(reader)
                2 -> side = nullableStringAdapter.fromJson(reader)
                3 -> section = nullableStringAdapter.fromJson(reader)
                4 -> shelf = nullableStringAdapter.fromJson(reader)
                5 -> mapUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ShopLocationDTO(
            additionalInfo = additionalInfo,
            aisle = aisle,
            side = side,
            section = section,
            shelf = shelf,
            mapUrl = mapUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ShopLocationDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additional_info")
        nullableStringAdapter.toJson(writer, value.additionalInfo)

        writer.name("aisle")
        nullableStringAdapter.toJson(writer, value.aisle)

        writer.name("side")
        nullableStringAdapter.toJson(writer, value.side)

        writer.name("section")
        nullableStringAdapter.toJson(writer, value.section)

        writer.name("shelf")
        nullableStringAdapter.toJson(writer, value.shelf)

        writer.name("map_url")
        nullableStringAdapter.toJson(writer, value.mapUrl)

        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("ShopLocationDTO")
            .append(')')
            .toString()
}
