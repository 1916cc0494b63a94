/*
 * Converts between JSON objects and IncentiveDto through Moshi, with nested event_progress and
 * extra arrays handed to the list adapters for EventProgressDto and PromoExtraDto. fromJson reads
 * every key into local nullable variables and tracks, in a bit mask, which of four defaulted
 * properties appeared. After the object closes, the mask picks the path. If all four appeared, the
 * DTO is built with its ordinary constructor. Otherwise a reflective constructor that accepts the
 * mask is used, letting the DTO's own defaults fill the absent ones. toJson always writes all
 * eleven keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import util.SetUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IncentiveDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncentiveDto>() {
    /**
     * Each key's position is the index the when branches in fromJson match on; status_image_url
     * here feeds the imageUrl property, not status.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "details_title",
            "name",
            "subtitle",
            "description",
            "event_progress",
            "event_progress_label",
            "show_event_progress",
            "status",
            "status_image_url",
            "extra",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            SetUtils.noAnnotations(),
            "id",
        )

    /**
     * One non-null String adapter is shared by detailsTitle, name, eventProgressLabel and status,
     * despite the label passed here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            SetUtils.noAnnotations(),
            "detailsTitle",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            SetUtils.noAnnotations(),
            "subtitle",
        )

    /**
     * Both list adapters are nullable, so an explicit JSON null for event_progress or extra is
     * stored as null rather than rejected.
     */
    private val nullableListOfEventProgressDtoAdapter: JsonAdapter<List<EventProgressDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventProgressDto::class.java,
            ),
            SetUtils.noAnnotations(),
            "eventProgress",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            SetUtils.noAnnotations(),
            "showEventProgress",
        )

    private val nullableListOfPromoExtraDtoAdapter: JsonAdapter<List<PromoExtraDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PromoExtraDto::class.java,
            ),
            SetUtils.noAnnotations(),
            "extra",
        )

    /**
     * Caches the reflective constructor after its first lookup; the volatile write makes a stored
     * reference visible to other threads, and concurrent first calls may each look it up and store
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<IncentiveDto>? = null

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
            append("IncentiveDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): IncentiveDto {
        var id: Int? = null
        var detailsTitle: String? = null
        var name: String? = null
        var subtitle: String? = null
        var description: String? = null
        var eventProgress: List<EventProgressDto>? = null
        var eventProgressLabel: String? = null
        var showEventProgress: Boolean? = null
        var status: String? = null
        var imageUrl: String? = null
        var extra: List<PromoExtraDto>? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key overwrites
            // its earlier value, and for a defaulted property clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                1 ->
                    detailsTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "detailsTitle",
                                "details_title",
                                reader,
                            )
                2 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                // Bit 3 is subtitle's zero-based position among the constructor parameters;
                // inverting 0x8 and ANDing clears only that bit, marking subtitle as supplied even
                // when its value is null.
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    eventProgress =
                        nullableListOfEventProgressDtoAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                // eventProgressLabel, showEventProgress and status are required: an explicit null
                // throws here, and an absent key throws after the object closes.
                6 ->
                    eventProgressLabel =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "eventProgressLabel",
                                "event_progress_label",
                                reader,
                            )
                7 ->
                    showEventProgress =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "showEventProgress",
                                "show_event_progress",
                                reader,
                            )
                8 ->
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
                9 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                // extra is stored without touching the mask, so its presence does not affect which
                // constructor is chosen.
                10 ->
                    extra =
                        nullableListOfPromoExtraDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        val result =
            if (mask == -569) {
                IncentiveDto(
                    id =
                        id
                            ?: throw Util.missingProperty(
                                "id",
                                "id",
                                reader,
                            ),
                    detailsTitle =
                        detailsTitle
                            ?: throw Util.missingProperty(
                                "detailsTitle",
                                "details_title",
                                reader,
                            ),
                    name =
                        name
                            ?: throw Util.missingProperty(
                                "name",
                                "name",
                                reader,
                            ),
                    subtitle = subtitle,
                    description = description,
                    eventProgress = eventProgress,
                    eventProgressLabel =
                        eventProgressLabel
                            ?: throw Util.missingProperty(
                                "eventProgressLabel",
                                "event_progress_label",
                                reader,
                            ),
                    showEventProgress =
                        showEventProgress
                            ?: throw Util.missingProperty(
                                "showEventProgress",
                                "show_event_progress",
                                reader,
                            ),
                    status =
                        status
                            ?: throw Util.missingProperty(
                                "status",
                                "status",
                                reader,
                            ),
                    imageUrl = imageUrl,
                    extra = extra,
                )
            } else {
                // Reached when at least one of the four defaulted keys was absent. The lookup
                // names the eleven property types followed by an Int mask and the marker type,
                // matching the constructor Kotlin provides for default arguments. That constructor
                // substitutes the declared default for each parameter whose bit is still set. For
                // example, if only description is missing, bit 4 stays set and description
                // receives its default rather than null.
                val localConstructor: Constructor<IncentiveDto> =
                    constructorRef ?: IncentiveDto::class.java
                        .getDeclaredConstructor(
                            Int::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                // Arguments must follow the parameter order given to getDeclaredConstructor
                // exactly. Required values are still checked for absence here, and the trailing
                // null fills the marker parameter.
                localConstructor.newInstance(
                    id
                        ?: throw Util.missingProperty(
                            "id",
                            "id",
                            reader,
                        ),
                    detailsTitle
                        ?: throw Util.missingProperty(
                            "detailsTitle",
                            "details_title",
                            reader,
                        ),
                    name
                        ?: throw Util.missingProperty(
                            "name",
                            "name",
                            reader,
                        ),
                    subtitle,
                    description,
                    eventProgress,
                    eventProgressLabel
                        ?: throw Util.missingProperty(
                            "eventProgressLabel",
                            "event_progress_label",
                            reader,
                        ),
                    showEventProgress
                        ?: throw Util.missingProperty(
                            "showEventProgress",
                            "show_event_progress",
                            reader,
                        ),
                    status
                        ?: throw Util.missingProperty(
                            "status",
                            "status",
                            reader,
                        ),
                    imageUrl,
                    extra,
                    mask,
                    null,
                )
            }
        return result
    }

    /**
     * Every key is written on every call, including nullable ones as JSON null, so an absent
     * subtitle read with its default is written back as that default value; imageUrl goes out
     * under status_image_url to match fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: IncentiveDto?,
    ) {
        if (value_ == null) {
            // A null DTO is refused; callers that need to write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("details_title")
        stringAdapter.toJson(writer, value_.detailsTitle)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("event_progress")
        nullableListOfEventProgressDtoAdapter.toJson(writer, value_.eventProgress)
        writer.name("event_progress_label")
        stringAdapter.toJson(writer, value_.eventProgressLabel)
        writer.name("show_event_progress")
        booleanAdapter.toJson(writer, value_.showEventProgress)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("status_image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("extra")
        nullableListOfPromoExtraDtoAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }
}
