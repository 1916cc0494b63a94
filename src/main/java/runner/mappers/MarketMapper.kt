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
     * Built on first use and reused for every open and close time. The pattern needs two-digit
     * fields with seconds, so "09:30:00" parses while "9:30" is rejected.
     */
    private val militaryTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("HH:mm:ss")
    }

    // place market hours into map using said day of week
    private fun MutableMap<DayOfWeek, List<Market.Hours>>.putHours(dayOfWeek: DayOfWeek, hours: List<OpenCloseDto>?) {
        // A null list for a day becomes an empty list, so a closed or omitted day still gets its
        // key.
        this[dayOfWeek] = hours?.map { toOpenClose(it) } ?: emptyList()
    }

    /**
     * light_mode fills the light slot and dark_mode the dark slot, as toShape does.
     */
    private fun toStyling(polyDto: StylingDto): Poly {
        return Poly(
            toHealthColors(polyDto.market_poly.light_mode),
            toHealthColors(polyDto.market_poly.dark_mode)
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
        // The alpha values are converted before the try, so only failures from the color calls
        // inside it are turned into an error.
        val fillAlphaValue = fillAlpha.alphaToInt()
        val borderAlphaValue = borderAlpha.alphaToInt()

        return try {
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
        // Both bounds are parsed in one try, so a bad value in either reports the two raw strings
        // together. For "08:00:00" and "17:30:00" the result is 08:00 to 17:30.
        val (start, close) = openCloseDTO.run {
            try {
                militaryTimeFormatter.parse(start_at) to militaryTimeFormatter.parse(end_at)
            } catch (e: DateTimeParseException) {
                error("unexpected local time format -> \nstart: $start_at \nclose: $end_at")
            }
        }

        return Market.Hours(
            open = LocalTime.from(start),
            close = LocalTime.from(close)
        )
    }

    /**
     * _0 is Sunday through _6 Saturday. The result always holds all seven DayOfWeek
     * keys.
     */
    private fun toHours(hoursDTO: HoursDto): Map<DayOfWeek, List<Market.Hours>> = buildMap {
        hoursDTO.run {
            putHours(DayOfWeek.SUNDAY, _0)
            putHours(DayOfWeek.MONDAY, _1)
            putHours(DayOfWeek.TUESDAY, _2)
            putHours(DayOfWeek.WEDNESDAY, _3)
            putHours(DayOfWeek.THURSDAY, _4)
            putHours(DayOfWeek.FRIDAY, _5)
            putHours(DayOfWeek.SATURDAY, _6)
        }
    }

    private fun toDomain(marketDTO: MarketDto): Market {
        with(marketDTO) {
            // A null vehicles list is normalized to an empty list, and the other fields pass
            // through unchanged.
            return Market(
                id,
                name,
                is_open,
                toHours(open_hours),
                coordinates,
                announcements,
                vehicles ?: emptyList(),
                toStyling(styling)
            )
        }
     }

    /**
     * Only IllegalStateException is logged and becomes a failure Result; any other exception
     * reaches the caller.
     */
    fun map(dto: MarketDto): Result<Market> {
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
