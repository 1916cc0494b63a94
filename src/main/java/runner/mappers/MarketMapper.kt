package runner.mappers

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.nortavo.neighborfavor.runner.feature.run.data.MarketDto
import com.nortavo.neighborfavor.runner.feature.run.data.MarketDto.HoursDto
import com.nortavo.neighborfavor.runner.feature.run.data.MarketDto.HoursDto.OpenCloseDto
import com.nortavo.neighborfavor.runner.feature.run.data.MarketDto.MarketHealthColorDto
import com.nortavo.neighborfavor.runner.feature.run.data.MarketDto.StylingDto
import com.nortavo.neighborfavor.runner.feature.run.data.alphaToInt
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Poly
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.ObjectMapper
import com.nortavo.neighborfavor.runner.utils.LogHelper.logError
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class MarketMapper: ObjectMapper<MarketDto, Market> {

    /**
     * The pattern is strict: "09:30:00" parses, but "9:30" or "09:30" throw
     * DateTimeParseException, which toOpenClose turns into an IllegalStateException.
     */
    private val militaryTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("HH:mm:ss")
    }

    // place market hours into map using said day of week
    private fun MutableMap<DayOfWeek, List<Market.Hours>>.putHours(dayOfWeek: DayOfWeek, hours: List<OpenCloseDto>?) {
        // A null list for a day stores an empty list, so that day is still present as a key.
        this[dayOfWeek] = hours?.map { toOpenClose(it) } ?: emptyList()
    }

    /**
     * The pair's second element fills Poly's first slot and its first element fills the second
     * slot. toShape in NeighborhoodHealthMapperKt fills those slots with light-mode then dark-mode
     * colors, so this order decides which colors land in each slot.
     */
    private fun toStyling(polyDto: StylingDto): Poly {
        return Poly(
            toHealthColors(polyDto.marketPoly.second),
            toHealthColors(polyDto.marketPoly.first)
        )
    }

    private fun toHealthColors(colors: MarketHealthColorDto): Poly.PolyColors {
        val (
            fillColor,
            fillAlpha,
            borderColor,
            borderAlpha,
            thickness
        ) = colors
        // The alpha values are converted before the try, so only color-string parsing errors are
        // rewrapped below.
        val fillAlphaValue = fillAlpha.alphaToInt()
        val borderAlphaValue = borderAlpha.alphaToInt()

        return try {
            // setAlphaComponent replaces the alpha byte of the parsed color: "#FF0000" with an
            // alpha value of 128 gives 0x80FF0000. Color.parseColor throws
            // IllegalArgumentException for strings it cannot read, and that exception is rethrown
            // as IllegalStateException so map can catch it.
            return Poly.PolyColors(
                fillColor = ColorUtils.setAlphaComponent(Color.parseColor(fillColor), fillAlphaValue),
                borderColor = ColorUtils.setAlphaComponent(Color.parseColor(borderColor), borderAlphaValue),
                borderThickness = thickness
            )
        } catch (e: IllegalArgumentException) {
            error("polyColors were invalid: ${e.message}")
        }
    }

    private fun toOpenClose(openCloseDTO: OpenCloseDto): Market.Hours {
        val (start, close) = openCloseDTO.run {
            try {
                // Both ends are parsed in one step, so a bad start or a bad end fails the pair,
                // and the message shows both strings.
                militaryTimeFormatter.parse(startAt) to militaryTimeFormatter.parse(endAt)
            } catch (e: DateTimeParseException) {
                error("unexpected local time format -> \nstart: $startAt \nclose: $endAt")
            }
        }

        // parse returns a TemporalAccessor, and LocalTime.from builds the time from its hour,
        // minute and second fields, so "17:00:00" becomes 17:00.
        return Market.Hours(
            open = LocalTime.from(start),
            close = LocalTime.from(close)
        )
    }

    /**
     * buildMap supplies the MutableMap receiver that putHours extends. Index 0 is Sunday and index
     * 6 is Saturday, and the result always holds all seven days.
     */
    private fun toHours(hoursDTO: HoursDto): Map<DayOfWeek, List<Market.Hours>> = buildMap {
        hoursDTO.run {
            putHours(DayOfWeek.SUNDAY, dayHours0)
            putHours(DayOfWeek.MONDAY, dayHours1)
            putHours(DayOfWeek.TUESDAY, dayHours2)
            putHours(DayOfWeek.WEDNESDAY, dayHours3)
            putHours(DayOfWeek.THURSDAY, dayHours4)
            putHours(DayOfWeek.FRIDAY, dayHours5)
            putHours(DayOfWeek.SATURDAY, dayHours6)
        }
    }

    private fun toDomain(marketDTO: MarketDto): Market {
        with(marketDTO) {
            // A null vehicles list becomes an empty list; the other scalar fields are passed
            // through as they are.
            return Market(
                id,
                name,
                isOpen,
                toHours(openHours),
                coordinates,
                restockTime,
                vehicles ?: emptyList(),
                toStyling(styling)
            )
        }
     }

    /**
     * Only IllegalStateException is caught; any other exception thrown while mapping reaches the
     * caller.
     */
    override fun map(dto: MarketDto): Result<Market> {
        return try {
            Result.success(toDomain(dto))
        } catch (e: IllegalStateException) {
            logError(TAG, e, "MarketDTO was invalid")
            Result.failure(e)
        }
    }

    companion object {
        private const val TAG = "MarketMapper"
    }

}
