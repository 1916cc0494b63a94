/*
 * Describes a market record decoded from JSON through Moshi's generated adapters, whose property
 * names serve as the JSON keys. The top-level class holds identity, open state, announcements,
 * location and optional vehicles, and nests the styling and hours types that the adapters fill
 * from nested objects.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarketDto(
    val id: String,
    val is_open: Boolean,
    val name: String,
    val announcements: List<Announcement>,
    val open_hours: HoursDto,
    val coordinates: Coordinates,
    val vehicles: List<TransportMode>?,
    val styling: StylingDto
) {
    @JsonClass(generateAdapter = true)
    class StylingDto(
        val market_poly: MarketHealthShapeDto
    )

    @JsonClass(generateAdapter = true)
    class MarketHealthShapeDto(
        val light_mode: MarketHealthColorDto,
        val dark_mode: MarketHealthColorDto
    )

    /**
     * Color set for one display mode. Only border_thickness may be absent or null; the generated
     * adapter requires every other field.
     */
    @JsonClass(generateAdapter = true)
    data class MarketHealthColorDto(
        val fill_color: String,
        val fill_opacity: Float,
        val border_color: String,
        val border_opacity: Float,
        val border_thickness: Int?
    )

    /**
     * Seven optional lists of start and end pairs, keyed _0 through _6. A missing key decodes to
     * null rather than to an empty list.
     */
    @JsonClass(generateAdapter = true)
    class HoursDto(
        val _0: List<OpenCloseDto>?,
        val _1: List<OpenCloseDto>?,
        val _2: List<OpenCloseDto>?,
        val _3: List<OpenCloseDto>?,
        val _4: List<OpenCloseDto>?,
        val _5: List<OpenCloseDto>?,
        val _6: List<OpenCloseDto>?,
    ) {
        @JsonClass(generateAdapter = true)
        class OpenCloseDto(
            val start_at: String,
            val end_at: String
        )
    }
}
