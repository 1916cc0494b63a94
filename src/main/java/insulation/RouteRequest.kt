package insulation

import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.api.InsulationRouteType
import kotlinx.serialization.Serializable

/** Navigation route to the insulation verification status screen for one origin. */
@Serializable
data class RouteRequest(val origin: InsulationRouteType)
