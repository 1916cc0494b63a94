/*
 * Streams updates of the favor for one order ID; emitted values may be null.
 */
package app.contact

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import kotlinx.coroutines.flow.Flow

interface OrderStatusSource {
    fun observeOrder(orderId: String): Flow<Favor?>
}
