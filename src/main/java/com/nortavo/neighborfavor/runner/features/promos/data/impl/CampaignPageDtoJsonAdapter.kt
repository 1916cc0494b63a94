/*
 * Converts CampaignPageDto to and from JSON through delegate adapters for the tooltip and the
 * campaign list. Both keys are required, so no default handling or reflection is involved. Each
 * campaign in items is parsed by the adapter Moshi supplies for CampaignDto.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CampaignPageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignPageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tooltip", "items")

    private val tooltipDtoAdapter: JsonAdapter<TooltipDto> =
        moshi.adapter(
            TooltipDto::class.java,
            emptySet(),
            "tooltip",
        )

    private val listOfCampaignDtoAdapter: JsonAdapter<List<CampaignDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CampaignDto::class.java),
            emptySet(),
            "items",
        )

    /**
     * Reads keys in any order. A later duplicate key overwrites the earlier value, and an explicit
     * JSON null for either key throws at once.
     */
    override fun fromJson(reader: JsonReader): CampaignPageDto? {
        var tooltip: TooltipDto? = null
        var items: List<CampaignDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tooltip =
                        tooltipDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tooltip", "tooltip", reader)
                }

                1 -> {
                    items =
                        listOfCampaignDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)
                }

                -1 -> {
                    // Unknown keys are skipped whole, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw missingProperty here; an empty items array is accepted.
        return CampaignPageDto(
            tooltip = tooltip ?: throw Util.missingProperty("tooltip", "tooltip", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CampaignPageDto?,
    ) {
        // Writing null is refused rather than emitting a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tooltip")
        tooltipDtoAdapter.toJson(writer, value_.tooltip)
        writer.name("items")
        listOfCampaignDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 37 equals 21 prefix chars plus 15 for CampaignPageDto plus the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CampaignPageDto").append(')')
    }
}
