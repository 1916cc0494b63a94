/*
 * Converts MarketDto to and from a JSON object with eight keys, handing each value to an adapter
 * fetched once from the Moshi instance in the constructor. fromJson matches keys by index against
 * options, stores each value in a nullable local and builds the MarketDto only after endObject. At
 * that point every field except vehicles must be present. toJson writes all eight keys in a fixed
 * order, including vehicles when it is null.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketDto>() {

    /**
     * The index of each key here is the case number matched in fromJson. Adding a field means
     * appending a key here, then adding a matching case, a constructor argument and a write in
     * toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_open", "name", "announcements", "open_hours", "coordinates", "vehicles", "styling")

    /**
     * One String adapter serves both id and name, because Moshi resolves adapters by type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_open")

    private val listOfAnnouncementAdapter: JsonAdapter<List<Announcement>> = moshi.adapter(Types.newParameterizedType(List::class.java, Announcement::class.java), emptySet(), "announcements")

    private val hoursDtoAdapter: JsonAdapter<MarketDto.HoursDto> = moshi.adapter(MarketDto.HoursDto::class.java, emptySet(), "open_hours")

    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    /**
     * Uses the same List lookup as announcements but is typed as nullable, because vehicles is the
     * only field allowed to be null.
     */
    private val nullableListOfVehiclesAdapter: JsonAdapter<List<TransportMode>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TransportMode::class.java), emptySet(), "vehicles")

    private val stylingDtoAdapter: JsonAdapter<MarketDto.StylingDto> = moshi.adapter(MarketDto.StylingDto::class.java, emptySet(), "styling")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MarketDto").append(')')
    }

    /**
     * The locals start as null and are set as keys arrive, in any order. A repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): MarketDto {
        var id: String? = null
        var isOpen: Boolean? = null
        var name: String? = null
        var announcements: List<Announcement>? = null
        var openHours: MarketDto.HoursDto? = null
        var coordinates: Coordinates? = null
        var vehicles: List<TransportMode>? = null
        var styling: MarketDto.StylingDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_open", "is_open", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> announcements = listOfAnnouncementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("announcements", "announcements", reader)
                4 -> openHours = hoursDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_hours", "open_hours", reader)
                5 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                // Unlike every other case, this one keeps a JSON null, so an absent vehicles key
                // and a null one both end up as null.
                6 -> vehicles = nullableListOfVehiclesAdapter.fromJson(reader)
                7 -> styling = stylingDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styling", "styling", reader)
            }
        }
        reader.endObject()
        // Required fields are checked in the order of the constructor arguments. If several are
        // missing, the error names id first, then is_open, and so on; vehicles is never checked.
        return MarketDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            is_open = isOpen ?: throw Util.missingProperty("is_open", "is_open", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            announcements = announcements ?: throw Util.missingProperty("announcements", "announcements", reader),
            open_hours = openHours ?: throw Util.missingProperty("open_hours", "open_hours", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            vehicles = vehicles,
            styling = styling ?: throw Util.missingProperty("styling", "styling", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketDto?) {
        // Throws on null input rather than writing JSON null; wrap the adapter with nullSafe()
        // when the value can be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value_.is_open)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("announcements")
        listOfAnnouncementAdapter.toJson(writer, value_.announcements)
        writer.name("open_hours")
        hoursDtoAdapter.toJson(writer, value_.open_hours)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        // The vehicles key is always written, and a null list is passed to the list adapter as it
        // is.
        writer.name("vehicles")
        nullableListOfVehiclesAdapter.toJson(writer, value_.vehicles)
        writer.name("styling")
        stylingDtoAdapter.toJson(writer, value_.styling)
        writer.endObject()
    }
}
