/*
 * Converts a ShoppedItemsRequest to and from a JSON object holding a single shopped_items array.
 * Each element is delegated to the list adapter that Moshi supplies for ShoppedItemDto, so
 * item-level validation happens there.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShoppedItemsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShoppedItemsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shopped_items")
    private val listOfShoppedItemDtoAdapter: JsonAdapter<List<ShoppedItemDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShoppedItemDto::class.java), emptySet(), "shoppedItems"
    )

    /**
     * An absent shopped_items throws missingProperty and an explicit null throws unexpectedNull.
     * An empty array is accepted as an empty list, and any other key is skipped.
     */
    override fun fromJson(reader: JsonReader): ShoppedItemsRequest {
        var shoppedItems: List<ShoppedItemDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shoppedItems = listOfShoppedItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoppedItems", "shopped_items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ShoppedItemsRequest(shoppedItems ?: throw Util.missingProperty("shoppedItems", "shopped_items", reader))
    }

    /**
     * A null request throws rather than writing JSON null. Otherwise exactly one key is written,
     * with the list serialized element by element.
     */
    override fun toJson(writer: JsonWriter, value: ShoppedItemsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shopped_items")
        listOfShoppedItemDtoAdapter.toJson(writer, value.shoppedItems)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 for the prefix, 19 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ShoppedItemsRequest").append(')')
    }
}
