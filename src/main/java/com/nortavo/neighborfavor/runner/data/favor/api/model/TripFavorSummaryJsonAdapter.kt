/*
 * Converts TripFavorSummary to and from JSON with Moshi, handing each field to a per-type adapter
 * fetched once from the Moshi instance. fromJson reads keys in any order into nullable locals,
 * skips unknown keys and rejects JSON null for non-nullable fields. It then requires every field
 * without a default and builds the instance. A bit mask records whether removed_reason was
 * present. If it was, the public constructor is called; otherwise the synthetic defaults
 * constructor is found by reflection, cached and given the mask. toJson writes all nine fields
 * under their JSON names.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class TripFavorSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<TripFavorSummary>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 8
     * in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "trip_id", "trip_ordinal", "title",
            "customer_display_name", "item_count", "removed", "removed_reason", "stage")

    /**
     * One String adapter serves id, trip_id, title and customer_display_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The boxed Integer type lets trip_ordinal be JSON null, unlike the primitive int adapter used
     * for item_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "tripOrdinal")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "itemCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "removed")

    private val removedReasonTypeAdapter: JsonAdapter<RemovedReasonType> =
            moshi.adapter(RemovedReasonType::class.java, emptySet(), "removedReason")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "stage")

    /**
     * Caches the reflective defaults constructor after the first lookup. If two threads race, both
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TripFavorSummary>? = null

    override fun fromJson(reader: JsonReader): TripFavorSummary {
        var id: String? = null
        var tripId: String? = null
        var tripOrdinal: Int? = null
        var merchantName: String? = null
        var customerName: String? = null
        var itemCount: Int? = null
        var removed: Boolean? = null
        var removedReason: RemovedReasonType? = null
        var stage: Float? = null
        // Bit mask of constructor parameters still left at their defaults
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of a matching name in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    tripId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId",
                            "trip_id", reader)
                }
                2 -> {
                    // Explicit null is accepted here, and a missing key also leaves null.
                    tripOrdinal = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "merchantName", "title", reader)
                }
                4 -> {
                    customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customerName", "customer_display_name", reader)
                }
                5 -> {
                    itemCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemCount",
                            "item_count", reader)
                }
                6 -> {
                    removed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "removed", "removed", reader)
                }
                7 -> {
                    // The property has a default, but an explicit JSON null is still an error
                    // rather than falling back to NOT_REMOVED.
                    removedReason = removedReasonTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "removedReason",
                            "removed_reason",
                            reader)
                    // Clear out the defaulted removedReason argument mask
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    stage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage",
                            "stage", reader)
                }
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // This holds only when removed_reason was read, because no other branch changes the mask.
        // In that case removedReason!! below is non-null, since the bit is cleared only after a
        // non-null assignment.
        if (mask == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TripFavorSummary(id ?: throw Util.missingProperty("id", "id", reader),
                    tripId ?: throw Util.missingProperty("tripId", "trip_id", reader), tripOrdinal,
                    merchantName ?: throw Util.missingProperty("merchantName", "title", reader),
                    customerName ?: throw Util.missingProperty("customerName",
                            "customer_display_name", reader),
                    itemCount ?: throw Util.missingProperty("itemCount", "item_count", reader),
                    removed ?: throw Util.missingProperty("removed", "removed", reader),
                    removedReason!!,
                    stage ?: throw Util.missingProperty("stage", "stage", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: TripFavorSummary::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, RemovedReasonType::class.java,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // Passes the mask and a null DefaultConstructorMarker. With bit 7 still set, the
            // passed null removedReason is replaced by NOT_REMOVED. A missing required key still
            // throws missingProperty before the call.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    tripId ?: throw Util.missingProperty("tripId", "trip_id", reader), tripOrdinal,
                    merchantName ?: throw Util.missingProperty("merchantName", "title", reader),
                    customerName ?: throw Util.missingProperty("customerName",
                            "customer_display_name", reader),
                    itemCount ?: throw Util.missingProperty("itemCount", "item_count", reader),
                    removed ?: throw Util.missingProperty("removed", "removed", reader),
                    removedReason, stage ?: throw Util.missingProperty("stage", "stage", reader),
                    mask, null)
        }
    }

    /**
     * Throws on a null value rather than writing JSON null. Callers needing nullable output wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TripFavorSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("trip_id")
        stringAdapter.toJson(writer, value.tripId)

        writer.name("trip_ordinal")
        // A null tripOrdinal is written through the nullable adapter, keeping the key for any
        // non-null value.
        nullableIntAdapter.toJson(writer, value.tripOrdinal)

        writer.name("title")
        stringAdapter.toJson(writer, value.merchantName)

        writer.name("customer_display_name")
        stringAdapter.toJson(writer, value.customerName)

        writer.name("item_count")
        intAdapter.toJson(writer, value.itemCount)

        writer.name("removed")
        booleanAdapter.toJson(writer, value.removed)

        writer.name("removed_reason")
        removedReasonTypeAdapter.toJson(writer, value.removedReason)

        writer.name("stage")
        floatAdapter.toJson(writer, value.stage)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 equals the result's length: 21 characters for
        // "GeneratedJsonAdapter(", 16 for "TripFavorSummary" and 1 for ")".
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("TripFavorSummary").append(')').toString()
    }
}
