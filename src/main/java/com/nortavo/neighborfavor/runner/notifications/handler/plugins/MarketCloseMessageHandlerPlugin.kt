/*
 * Responds to a push whose data type is "market-close" by reloading the market for the device's
 * last known location and then loading neighborhood health for that market. handleMessage chains
 * refreshMarket into fetchNeighborhoodHealth, so the market request runs first and each market it
 * yields keys the health request. The handler suspends until that chain reaches a data state, and
 * it only logs failures.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import android.location.Location
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.feature.run.data.Coordinates
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.data.isData
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.store.async.flatMapLatestDataResponse

class MarketCloseMessageHandlerPlugin(
    private val locationRepository: LocationRepository,
    private val marketStore: Store<Coordinates, Market>,
    private val neighborhoodHealthStore: Store<NeighborhoodHealthKey, List<NeighborhoodHealth>>,
    private val marketRepository: MarketRepository
) : MessageHandlerPlugin {

  /**
   * The check reads only the raw data map, so a message with no "type" entry, or with any other
   * value, is not handled here.
   */
  override val canHandle: (RemoteMessage) -> Boolean = { it.getData()["type"] == TYPE_MARKET_CLOSE }

  override suspend fun handleMessage(message: RemoteMessage) {
    // Without a location there are no coordinates to key the market request, so the handler logs
    // and returns without touching either store.
    val location = locationRepository.getLastKnownLocation()

    if (location == null) {
      LogHelper.log(
          TAG, "attempted to handle $TYPE_MARKET_CLOSE message but location was null")
      return
    }

    // Nothing runs until this flow is collected below; collecting it starts the market stream,
    // whose data responses then drive the health stream.
    val stateFlow = fetchNeighborhoodHealth(refreshMarket(location))

    // Waits for the first state where isData() holds; only a non-null error message of that state is logged.
    FlowHelpers.firstMatching(stateFlow) { it.isData() }.let {
      val failure = it.errorMessageOrNull() ?: return@let

      LogHelper.log(TAG, "failed handling $TYPE_MARKET_CLOSE message: $failure")
    }
  }

  /**
   * Each market carried by a data response of the incoming flow becomes a fresh neighborhood
   * health read keyed by that market's id, so the returned flow carries health responses instead
   * of market responses.
   */
  private fun fetchNeighborhoodHealth(flow: Flow<StoreReadResponse<Market>>):
      Flow<StoreReadResponse<List<NeighborhoodHealth>>> =
      flow.flatMapLatestDataResponse { market ->
        neighborhoodHealthStore.stream(
            StoreReadRequest.fresh(NeighborhoodHealthKey(marketId = market.id)))
      }

  /**
   * Each emission with non-null data is passed to setMarket as it flows through.
   */
  private fun refreshMarket(location: Location): Flow<StoreReadResponse<Market>> =
      marketStore
          .stream(StoreReadRequest.fresh(Coordinates(location.latitude, location.longitude)))
          .onEach { response ->
            response.dataOrNull()?.let { marketRepository.setMarket(it) }
          }

  companion object {
    /**
     * This must equal the "type" value in the push data for canHandle to accept the message.
     */
    private const val TYPE_MARKET_CLOSE = "market-close"
    private const val TAG = "MarketClosedMessageHandlerPlugin"
  }
}
