/*
 * Models route stops as one sealed Parcelable type, so a when over them is exhaustive and they can
 * be put in a Bundle. Each stop has coordinates and a nullable description; customer stops add an
 * ordinal and an image URL, and merchant stops an image URL.
 */
package app.route.model

import android.os.Parcel
import android.os.Parcelable
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import kotlinx.parcelize.Parcelize

sealed interface Waypoint : Parcelable {

  val coordinates: Coordinates
  val description: String?

  @Parcelize
  data class CustomerWaypoint(
    override val coordinates: Coordinates,
    override val description: String?,
    val ordinal: Int,
    val imageUrl: String,
  ) : Waypoint

  @Parcelize
  data class RunnerWaypoint(
    override val coordinates: Coordinates,
    override val description: String?,
  ) : Waypoint

  @Parcelize
  data class MerchantWaypoint(
    override val coordinates: Coordinates,
    override val description: String?,
    val imageUrl: String,
  ) : Waypoint
}
