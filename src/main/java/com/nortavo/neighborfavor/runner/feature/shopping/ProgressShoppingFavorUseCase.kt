/*
 * Exposes a favor's progress as an OrderStatusSource: observeOrder reads the current location,
 * takes the first Favor from the repository stream for the order, and passes both with the context
 * to advancePelteRelUseCase, whose result stream becomes the returned Flow. Nothing runs until the
 * Flow is collected, and each collection repeats the read, the lookup and the advance.
 */
package com.nortavo.neighborfavor.runner.feature.shopping

import android.content.Context
import android.location.Location
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.model.filterOutLoading2
import com.nortavo.neighborfavor.runner.model.unwrapAll
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import app.contact.OrderStatusSource
import pelterel.AdvancePelteRelUseCase
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

public class ProgressShoppingFavorUseCase(
  public val context: Context,
  private val favorRepository: FavorRepository,
  private val locationRepository: LocationRepository,
  private val advancePelteRelUseCase: AdvancePelteRelUseCase,
) : OrderStatusSource {
  private fun createProgressFlow(orderId: String): Flow<Favor> =
    favorRepository.getFavor(orderId).filterOutLoading2().unwrapAll().asFlow()

  // Waits for the first loaded favor, then advances its state at the current location.
  override fun observeOrder(orderId: String): Flow<Favor> = flow {
    // The location is read once, before the favor is awaited, so the advance uses the position at
    // collection time rather than when the favor arrives.
    val location: Location = locationRepository.getLocationSubject().value
    val favor = FlowHelpers.first(createProgressFlow(orderId))
    // Only this advance stream is emitted; the favor taken above is never emitted itself.
    emitAll(
      advancePelteRelUseCase.advanceState(location, favor, context).toObservable().filterOutLoading2().unwrapAll().asFlow()
    )
  }
}
