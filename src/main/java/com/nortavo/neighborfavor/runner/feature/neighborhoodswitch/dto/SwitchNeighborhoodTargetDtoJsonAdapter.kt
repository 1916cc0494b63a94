/*
 * Reads and writes SwitchNeighborhoodTargetDto by hand with Moshi, handing each field to a
 * sub-adapter that is fetched from the Moshi instance once, at construction. fromJson walks the
 * object and collects the fields into nullable locals, then builds the DTO, failing when id or
 * polygon_style is missing or null. toJson writes all three keys in a fixed order.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthPillDto
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthShapeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SwitchNeighborhoodTargetDto].
 */
public class SwitchNeighborhoodTargetDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SwitchNeighborhoodTargetDto>() {
    /**
     * The position of each name matters: selectName returns 0 for "id", 1 for "polygon_style" and
     * 2 for "pill", and -1 for any other key, and the when branches in fromJson depend on these
     * indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "polygon_style", "pill")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val neighborhoodHealthShapeDtoAdapter: JsonAdapter<NeighborhoodHealthShapeDto> =
        moshi.adapter(NeighborhoodHealthShapeDto::class.java, emptySet(), "polygonStyle")

    private val nullableNeighborhoodHealthPillDtoAdapter: JsonAdapter<NeighborhoodHealthPillDto?> =
        moshi.adapter(NeighborhoodHealthPillDto::class.java, emptySet(), "pill")

    override fun toString(): String = "GeneratedJsonAdapter(${"SwitchNeighborhoodTargetDto"})"
    override fun fromJson(reader: JsonReader): SwitchNeighborhoodTargetDto {
        var id: Int? = null
        var polygonStyle: NeighborhoodHealthShapeDto? = null
        var pill: NeighborhoodHealthPillDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws here instead of being stored, so the later
                // missingProperty check only fires when the key is absent altogether.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> polygonStyle = neighborhoodHealthShapeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "polygonStyle",
                    "polygon_style",
                    reader
                )

                // A pill that is null or missing leaves the local null without any error.
                2 -> pill = nullableNeighborhoodHealthPillDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value in the stream; skipValue consumes it,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id": 3, "polygon_style": {...}} builds a DTO with a null pill, while the same
        // object without id throws missingProperty.
        return SwitchNeighborhoodTargetDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            polygonStyle = polygonStyle
                ?: throw Util.missingProperty("polygonStyle", "polygon_style", reader),
            pill = pill
        )
    }

    /**
     * The pill key is written even when pill is null; whether a null value then appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SwitchNeighborhoodTargetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("polygon_style")
        neighborhoodHealthShapeDtoAdapter.toJson(writer, value_.polygonStyle)
        writer.name("pill")
        nullableNeighborhoodHealthPillDtoAdapter.toJson(writer, value_.pill)
        writer.endObject()
    }
}
