/*
 * Converts ShopOrderDetailResponse to and from a JSON object. fromJson collects each known key
 * into a nullable local, then builds the object after endObject, failing if a required field never
 * appeared; toJson writes all eight keys in a fixed order. Adapters for strings, the two item
 * lists, the substitution preference and the tips are built once from the Moshi instance in the
 * constructor and reused.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.SetUtils

class ShopOrderDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShopOrderDetailResponse>() {
    /**
     * Branch numbers in fromJson are positions in this list, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "order_id",
            "external_order_id",
            "items",
            "shopped_items",
            "notes",
            "substitution_preference",
            "checkout_lanes",
            "tips",
        )

    /**
     * Same String adapter as below, typed non-null; it can still return null for a JSON null,
     * which fromJson turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi
            .adapter(String::class.java, SetUtils.emptySet(), "orderId")

    /**
     * Shared by externalOrderId, notes and checkoutLanes; the field name argument only shapes
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi
            .adapter(String::class.java, SetUtils.emptySet(), "externalOrderId")

    /**
     * List adapters are resolved through Types.newParameterizedType so Moshi sees the element
     * type, not a raw List.
     */
    private val listOfShopOrderItemDTOAdapter: JsonAdapter<List<ShopOrderItemDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShopOrderItemDTO::class.java),
            SetUtils.emptySet(),
            "items",
        )

    private val listOfShoppedItemDtoAdapter: JsonAdapter<List<ShoppedItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShoppedItemDto::class.java),
            SetUtils.emptySet(),
            "shoppedItems",
        )

    private val nullableSubstitutionPreferenceDTOAdapter: JsonAdapter<SubstitutionPreferenceDTO?> =
        moshi
            .adapter(
                SubstitutionPreferenceDTO::class.java,
                SetUtils.emptySet(),
                "substitutionPreference",
            )

    private val nullableListOfItemTipDtoAdapter: JsonAdapter<List<ItemTipDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ItemTipDto::class.java),
            SetUtils.emptySet(),
            "shoppingTips",
        )

    override fun fromJson(reader: JsonReader): ShopOrderDetailResponse {
        // Every local starts null so that, after the loop, null on a required field means its key
        // never arrived.
        var orderId: String? = null
        var externalOrderId: String? = null
        var items: List<ShopOrderItemDTO>? = null
        var shoppedItems: List<ShoppedItemDto>? = null
        var notes: String? = null
        var substitutionPreference: SubstitutionPreferenceDTO? = null
        var checkoutLanes: String? = null
        var shoppingTips: List<ItemTipDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognized key gives -1 and is skipped with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null order_id fails here with unexpectedNull, before the rest
                    // of the object is read.
                    orderId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orderId",
                            "order_id",
                            reader,
                        )
                }

                1 -> {
                    // Optional fields accept both JSON null and absence, ending up null either
                    // way.
                    externalOrderId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    items =
                        listOfShopOrderItemDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader,
                        )
                }

                3 -> {
                    shoppedItems =
                        listOfShoppedItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shoppedItems",
                            "shopped_items",
                            reader,
                        )
                }

                4 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    substitutionPreference = nullableSubstitutionPreferenceDTOAdapter.fromJson(reader)
                }

                6 -> {
                    checkoutLanes = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    // The tips list may be null; its elements are decoded by the ItemTipDto
                    // adapter Moshi supplies.
                    shoppingTips = nullableListOfItemTipDtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked only now: for {"order_id":"A1","items":[]} shoppedItems is
        // still null, so missingProperty reports shoppedItems / shopped_items.
        return ShopOrderDetailResponse(
            orderId =
                orderId ?: throw Util.missingProperty(
                    "orderId",
                    "order_id",
                    reader,
                ),
            externalOrderId =
                externalOrderId,
            items =
                items ?: throw Util.missingProperty(
                    "items",
                    "items",
                    reader,
                ),
            shoppedItems =
                shoppedItems ?: throw Util.missingProperty(
                    "shoppedItems",
                    "shopped_items",
                    reader,
                ),
            notes = notes,
            substitutionPreference = substitutionPreference,
            checkoutLanes =
                checkoutLanes,
            shoppingTips = shoppingTips,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ShopOrderDetailResponse?,
    ) {
        // Writing a null response is rejected; a nullable adapter must come from nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values are written as JSON null, or dropped with their key when the
        // writer's serializeNulls is off.
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value.orderId)

        writer.name("external_order_id")
        nullableStringAdapter.toJson(writer, value.externalOrderId)

        writer.name("items")
        listOfShopOrderItemDTOAdapter.toJson(writer, value.items)

        writer.name("shopped_items")
        listOfShoppedItemDtoAdapter.toJson(writer, value.shoppedItems)

        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)

        writer.name("substitution_preference")
        nullableSubstitutionPreferenceDTOAdapter.toJson(
            writer,
            value.substitutionPreference,
        )

        writer.name("checkout_lanes")
        nullableStringAdapter.toJson(writer, value.checkoutLanes)

        writer.name("tips")
        // The property shoppingTips is written under the key tips, matching what fromJson reads at
        // index 7.
        nullableListOfItemTipDtoAdapter.toJson(writer, value.shoppingTips)

        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(45)
            .append("GeneratedJsonAdapter(")
            .append("ShopOrderDetailResponse")
            .append(')')
            .toString()
}
