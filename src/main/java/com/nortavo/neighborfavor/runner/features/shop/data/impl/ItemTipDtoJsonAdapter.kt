/*
 * Converts ItemTipDto to and from JSON with Moshi. It passes sub_tips to the adapter Moshi
 * resolves for List<ItemSubTipDto>, which parses each element with that element type's adapter.
 * fromJson reads keys in any order, treats the five strings as required and the list as optional,
 * and skips names not in options. A required field throws on an explicit null during the scan and
 * on absence after endObject. toJson writes the six keys in the same order as options.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemTipDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemTipDto>() {
    /**
     * The positions here are the branch indices 0 to 5 in fromJson, and tip_id maps to the id
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tip_id",
            "category", "title", "description", "image_url", "sub_tips")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Built with Types.newParameterizedType so the element type survives erasure and each sub-tip
     * is parsed as an ItemSubTipDto.
     */
    private val nullableListOfItemSubTipDtoAdapter: JsonAdapter<List<ItemSubTipDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemSubTipDto::class.java),
            emptySet(), "subTips")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ItemTipDto").append(')') }

    override fun fromJson(reader: JsonReader): ItemTipDto {
        var id: String? = null
        var category: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var subTips: List<ItemSubTipDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "tip_id", reader)
                1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category", "category", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "image_url", reader)
                // There is no null check here, so an explicit null and a missing sub_tips both
                // leave subTips null, while an empty array gives an empty list.
                5 -> subTips = nullableListOfItemSubTipDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with tip_id, category, title and description but no image_url
        // throws missingProperty for imageUrl.
        return ItemTipDto(
                id = id ?: throw Util.missingProperty("id", "tip_id", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                subTips = subTips
        )
    }

    /**
     * Callers that may pass a null tip must wrap this adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ItemTipDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tip_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sub_tips")
        nullableListOfItemSubTipDtoAdapter.toJson(writer, value_.subTips)
        writer.endObject()
    }
}
