package trip

import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto

/** Body returned when a trip advances: every favor of the trip. */
data class TripProgressResponse(
    val favors: List<FavorDto>
)
