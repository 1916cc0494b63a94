/*
 * Maps a neighborhood DTO into the Neighborhood domain model, reading most fields from its
 * properties. It returns a failure Result when required rendering data is missing.
 */
package runner.mappers

import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodDto
import com.nortavo.neighborfavor.runner.feature.run.domain.MapRenderingInfo
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.ObjectMapper
import com.nortavo.neighborfavor.runner.utils.LogHelper.logError

class NeighborhoodMapper : ObjectMapper<NeighborhoodDto, Neighborhood> {

    private fun toGeometry(dto: NeighborhoodDto): MapRenderingInfo? {
        val geometry = dto.geometry

        // A missing geometry means no rendering info, and type is then ignored. When geometry
        // exists, a null type throws IllegalStateException and fails the whole neighborhood.
        return if (geometry == null) {
            null
        } else {
            MapRenderingInfo(
                dto.type ?: error("type was null"),
                geometry
            )
        }
    }

    fun map(dto: NeighborhoodDto): Result<Neighborhood> = try {
        with(dto.properties) {
            Result.success(
                Neighborhood(
                    dto.id,
                    market_id,
                    name,
                    toGeometry(dto),
                    vehicles,
                    is_military,
                    center_coordinate
                )
            )
        }
    } catch (e: IllegalStateException) {
        // The id comes from the DTO root, so the failing record can be identified in the log.
        logError(TAG, e, "neighborhood for id: ${dto.id} was invalid")
        Result.failure(e)
    }

    companion object {
        private const val TAG = "NeighborhoodMapper"
    }

}
