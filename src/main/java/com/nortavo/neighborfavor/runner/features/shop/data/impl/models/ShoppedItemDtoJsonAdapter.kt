/*
 * Reads and writes a ShoppedItemDto as a JSON object with snake_case keys through Moshi. Adapters
 * for each field type are looked up once at construction and shared by both directions. Decoding
 * collects values in locals while the object streams past, then checks which required keys were
 * present before building the DTO. Encoding writes the same fourteen keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShoppedItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShoppedItemDto>() {
    /**
     * The position in this list is the index that selectName returns, so each name must stay
     * aligned with its when branch below. For example, "unit" sits at index 10 and lands in the
     * unit branch. Reordering or inserting a name without renumbering the branches routes values
     * to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "scanned_upcs", "original_item_id", "description", "size", "category",
        "average_weight", "ripeness", "thickness", "require_id_check", "unit",
        "shop_unit", "shopper_pick_method", "short_reason"
    )

    /**
     * Shared by every required string field. A JSON null read through it comes back as null, and
     * the caller turns that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfScannedUPCDtoAdapter: JsonAdapter<List<ScannedUPCDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScannedUPCDto::class.java), emptySet(), "scannedUpcs"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "originalItemId")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "thickness")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requireIdCheck")

    override fun fromJson(reader: JsonReader): ShoppedItemDto {
        // Each field starts as null, so after the loop a null means the key never appeared.
        var id: String? = null
        var scannedUpcs: List<ScannedUPCDto>? = null
        var originalItemId: String? = null
        var description: String? = null
        var size: String? = null
        var category: String? = null
        var averageWeight: String? = null
        var ripeness: String? = null
        var thickness: Float? = null
        var requireIdCheck: Boolean? = null
        var unit: String? = null
        var shopUnit: String? = null
        var pickMethod: String? = null
        var shortReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Required keys given an explicit JSON
            // null fail here with unexpectedNull, while optional keys accept it.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> scannedUpcs = listOfScannedUPCDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scannedUpcs", "scanned_upcs", reader)
                2 -> originalItemId = nullableStringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> size = nullableStringAdapter.fromJson(reader)
                5 -> category = nullableStringAdapter.fromJson(reader)
                6 -> averageWeight = nullableStringAdapter.fromJson(reader)
                7 -> ripeness = nullableStringAdapter.fromJson(reader)
                8 -> thickness = nullableFloatAdapter.fromJson(reader)
                9 -> requireIdCheck = nullableBooleanAdapter.fromJson(reader)
                10 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                11 -> shopUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopUnit", "shop_unit", reader)
                12 -> pickMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickMethod", "shopper_pick_method", reader)
                13 -> shortReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name outside options without consuming it, so
                    // the name and then its value are both skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent required key throws missingProperty here, which is separate from the
        // explicit-null error above. Absent optional keys pass through as null.
        return ShoppedItemDto(
            id ?: throw Util.missingProperty("id", "id", reader),
            scannedUpcs ?: throw Util.missingProperty("scannedUpcs", "scanned_upcs", reader),
            originalItemId,
            description ?: throw Util.missingProperty("description", "description", reader),
            size,
            category,
            averageWeight,
            ripeness,
            thickness,
            requireIdCheck,
            unit ?: throw Util.missingProperty("unit", "unit", reader),
            shopUnit ?: throw Util.missingProperty("shopUnit", "shop_unit", reader),
            pickMethod ?: throw Util.missingProperty("pickMethod", "shopper_pick_method", reader),
            shortReason
        )
    }

    /**
     * A null value throws instead of producing JSON null, so callers wanting nullable output wrap
     * the adapter with nullSafe. Null optional fields go to the nullable adapters, and whether
     * their keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ShoppedItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("scanned_upcs")
        listOfScannedUPCDtoAdapter.toJson(writer, value.scannedUpcs)
        writer.name("original_item_id")
        nullableStringAdapter.toJson(writer, value.originalItemId)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("average_weight")
        nullableStringAdapter.toJson(writer, value.averageWeight)
        writer.name("ripeness")
        nullableStringAdapter.toJson(writer, value.ripeness)
        writer.name("thickness")
        nullableFloatAdapter.toJson(writer, value.thickness)
        writer.name("require_id_check")
        nullableBooleanAdapter.toJson(writer, value.requireIdCheck)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("shop_unit")
        stringAdapter.toJson(writer, value.shopUnit)
        writer.name("shopper_pick_method")
        stringAdapter.toJson(writer, value.pickMethod)
        writer.name("short_reason")
        nullableStringAdapter.toJson(writer, value.shortReason)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact result length: 21 characters for the prefix, 14 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ShoppedItemDto").append(')')
    }
}
