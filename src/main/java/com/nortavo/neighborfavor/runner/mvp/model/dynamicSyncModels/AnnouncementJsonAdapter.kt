/*
 * Converts Announcement objects to and from JSON objects with Moshi, mapping snake_case keys such
 * as icon_url, market_id and date_start, and the key runners, onto constructor parameters.
 * fromJson accepts keys in any order through a fixed option table and hands each value to a field
 * adapter built once from the shared Moshi instance. It also records in a bit mask whether runners
 * and read were present. With both present it calls the normal constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection, cached in constructorRef. toJson
 * writes all twelve keys back in the same fixed order.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import modal.ModalCondition
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

/**
 * JSON adapter for [Announcement].
 */
class AnnouncementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Announcement>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so
     * reordering or inserting a name means renumbering every branch of the when.
     */
    private val options =
        JsonReader.Options.of(
            "title",
            "description",
            "icon_url",
            "actions",
            "behaviors",
            "timing",
            "id",
            "market_id",
            "image_url",
            "runners",
            "date_start",
            "read",
        )

    /**
     * One adapter serves all six string fields (title, description, icon_url, id, market_id,
     * image_url); the "title" argument only labels it when Moshi resolves it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableListOfActionsAdapter: JsonAdapter<List<Actions>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Actions::class.java,
            ),
            emptySet(),
            "actions",
        )
    private val nullableBehaviorsAdapter: JsonAdapter<Announcement.Behaviors?> =
        moshi.adapter(Announcement.Behaviors::class.java, emptySet(), "behaviors")
    private val nullableAnnouncementTimingAdapter: JsonAdapter<ModalCondition?> =
        moshi.adapter(ModalCondition::class.java, emptySet(), "timing")
    /**
     * Non-null adapter, so an explicit JSON null under runners reaches the unexpectedNull throw
     * below instead of being stored.
     */
    private val userTypeAdapter: JsonAdapter<Announcement.UserType> =
        moshi.adapter(Announcement.UserType::class.java, emptySet(), "userType")
    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "dateStart")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "read")

    @Volatile
    private var constructorRef: Constructor<Announcement>? = null

    override fun fromJson(reader: JsonReader): Announcement? {
        var title: String? = null
        var descriptionText: String? = null
        var iconUrlText: String? = null
        var actionList: List<Actions>? = null
        var behaviors: Announcement.Behaviors? = null
        var timing: ModalCondition? = null
        var id: String? = null
        var marketId: String? = null
        var imageUrl: String? = null
        var userType: Announcement.UserType? = null
        var dateStart: Instant? = null
        // Starts as false so the variable has a value even when read is absent, but only its mask
        // bit decides whether the constructor default replaces it.
        var isRead: Boolean? = false
        // All bits set means every parameter is still "not supplied". Bit 9 (runners) and bit 11
        // (read) are the only bits this method ever clears.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1. Duplicate keys are read again and the last value wins.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> descriptionText = nullableStringAdapter.fromJson(reader)
                2 -> iconUrlText = nullableStringAdapter.fromJson(reader)
                3 -> actionList = nullableListOfActionsAdapter.fromJson(reader)
                4 -> behaviors = nullableBehaviorsAdapter.fromJson(reader)
                5 -> timing = nullableAnnouncementTimingAdapter.fromJson(reader)
                6 -> id = nullableStringAdapter.fromJson(reader)
                7 -> marketId = nullableStringAdapter.fromJson(reader)
                8 -> imageUrl = nullableStringAdapter.fromJson(reader)
                9 -> {
                    userType =
                        userTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userType", "runners", reader)
                    // Clearing bit 9 tells the defaults constructor to keep the parsed userType
                    // instead of applying its declared default.
                    mask = mask and 0x200.inv()
                }
                10 -> dateStart = nullableInstantAdapter.fromJson(reader)
                11 -> {
                    isRead =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("read", "read", reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // The key and its whole value, including nested objects, are consumed, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2561 is -1 with 0x200 (512) and 0x800 (2048) cleared, since -1 - 2560 = -2561. It holds
        // only when both runners and read were read.
        if (mask == -2561) {
            return Announcement(
                title = title,
                description = descriptionText,
                iconUrl = iconUrlText,
                actions = actionList,
                behaviors = behaviors,
                timing = timing,
                id = id,
                marketId = marketId,
                imageUrl = imageUrl,
                userType = userType as Announcement.UserType,
                dateStart = dateStart,
                read = isRead!!,
            )
        } else {
            // The constructor signature is the twelve parameter types, then an Int mask and the
            // DefaultConstructorMarker, the shape Kotlin gives the synthetic constructor of a
            // class with default arguments.
            val localConstructor: Constructor<Announcement>? = this.constructorRef
            val creator =
                localConstructor
                    ?: Announcement::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Announcement.Behaviors::class.java,
                        ModalCondition::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Announcement.UserType::class.java,
                        Instant::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Any parameter whose mask bit is still set gets its declared default. For example, a
            // missing read leaves bit 11 set, so the false passed here is discarded. The trailing
            // null fills the marker slot.
            return creator.newInstance(
                title,
                descriptionText,
                iconUrlText,
                actionList,
                behaviors,
                timing,
                id,
                marketId,
                imageUrl,
                userType,
                dateStart,
                isRead,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Announcement?,
    ) {
        // Nulls are rejected rather than written, so a nullable Announcement needs this adapter
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("actions")
        nullableListOfActionsAdapter.toJson(writer, value_.actions)
        writer.name("behaviors")
        nullableBehaviorsAdapter.toJson(writer, value_.behaviors)
        writer.name("timing")
        nullableAnnouncementTimingAdapter.toJson(writer, value_.timing)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("market_id")
        nullableStringAdapter.toJson(writer, value_.marketId)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        // The userType property is written under the runners key, matching the key fromJson reads
        // it from, so a round trip keeps it.
        writer.name("runners")
        userTypeAdapter.toJson(writer, value_.userType)
        writer.name("date_start")
        nullableInstantAdapter.toJson(writer, value_.dateStart)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.endObject()
    }

    /**
     * The fixed label identifies this adapter when Moshi adapters are printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Announcement)"
}
