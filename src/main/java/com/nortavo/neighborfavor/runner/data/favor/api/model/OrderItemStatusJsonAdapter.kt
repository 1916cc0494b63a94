/*
 * Reads and writes OrderItemStatus as a JSON object with keys id, name and icon_url, all of which
 * are required. fromJson collects each known key into a local variable and skips unknown ones,
 * then builds the status only after the object closes, so key order does not matter. An explicit
 * null for any of the three fails at once with unexpectedNull, while a key that never appears
 * fails at the end with missingProperty. toJson writes the same three keys and rejects a null
 * status.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for Order Item Status. */
class OrderItemStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemStatus>() {
    /**
     * The positions here are the indices selectName returns, so the when branches below must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon_url")

    private val orderItemStatusTypeAdapter: JsonAdapter<OrderItemStatusType> =
            moshi.adapter(OrderItemStatusType::class.java, SetUtils.emptySet(), "id")

    /**
     * One non-null string adapter serves both name and icon_url.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, SetUtils.emptySet(), "name")

    override fun fromJson(reader: JsonReader): OrderItemStatus {
        var id: OrderItemStatusType? = null
        var name: String? = null
        var iconUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = orderItemStatusTypeAdapter.fromJson(reader)
                    id = id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    name = name ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    iconUrl = iconUrl ?: throw Util.unexpectedNull("iconUrl", "icon_url",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked only here, after endObject, so a missing id is reported even
        // when name and icon_url were read.
        return OrderItemStatus(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderItemStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        orderItemStatusTypeAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OrderItemStatus").append(')') }
}
