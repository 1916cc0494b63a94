/*
 * Converts a Merchant to and from a JSON object with Moshi. fromJson streams the object's members
 * and matches each name against a fixed option list by index. It reads each value with a String or
 * MerchantHours adapter obtained from the Moshi instance at construction. toJson writes the same
 * twelve keys back in a fixed order. Only phone is required: a null or absent phone makes reading
 * fail, while every other field may be null or missing.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MerchantJsonAdapter(moshi: Moshi) : JsonAdapter<Merchant>() {

    /**
     * The positions in this list are the indexes matched in fromJson, so reordering or inserting a
     * name shifts every case below; "merchant_hours" at index 11 fills the hoursFlat property.
     */
    private val options = JsonReader.Options.of("id", "name", "display_icon_url", "address", "city",
            "state", "zipcode", "lat", "lng", "phone", "notes", "merchant_hours")

    /**
     * Shared by the ten nullable text fields, so each of them accepts a JSON string or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "id")

    /**
     * Used only for phone, whose null results are rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "phone")

    private val nullableMerchantHoursAdapter: JsonAdapter<MerchantHours?> = moshi.adapter(MerchantHours::class.java,
            setOf(), "hoursFlat")

    /**
     * Every local starts null, so a key absent from the input leaves its property null; a key that
     * repeats is simply overwritten, so its last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Merchant {
        var id: String? = null
        var name: String? = null
        var displayIconUrl: String? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        var lat: String? = null
        var lng: String? = null
        var phone: String? = null
        var notes: String? = null
        var hoursFlat: MerchantHours? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name outside the list; for example,
            // a key "rating" lands in the -1 branch and is discarded.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> displayIconUrl = nullableStringAdapter.fromJson(reader)
                3 -> address = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> state = nullableStringAdapter.fromJson(reader)
                6 -> zipcode = nullableStringAdapter.fromJson(reader)
                7 -> lat = nullableStringAdapter.fromJson(reader)
                8 -> lng = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for phone throws here, before the rest of the object is
                // read.
                9 -> phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone",
                        reader)
                10 -> notes = nullableStringAdapter.fromJson(reader)
                11 -> hoursFlat = nullableMerchantHoursAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next member,
                    // however deeply the unknown value is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A phone key that never appeared is reported as a missing property, a different error
        // from the explicit null above; lat and lng stay strings exactly as read.
        return Merchant(
                id = id,
                name = name,
                displayIconUrl = displayIconUrl,
                address = address,
                city = city,
                state = state,
                zipcode = zipcode,
                lat = lat,
                lng = lng,
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                notes = notes,
                hoursFlat = hoursFlat
        )
    }

    override fun toJson(writer: JsonWriter, value: Merchant?) {
        // A null Merchant is refused here, so writing a nullable value needs this adapter wrapped
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null members reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("display_icon_url")
        nullableStringAdapter.toJson(writer, value.displayIconUrl)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value.zipcode)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableStringAdapter.toJson(writer, value.lng)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("merchant_hours")
        nullableMerchantHoursAdapter.toJson(writer, value.hoursFlat)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Merchant").append(')')
    }
}
