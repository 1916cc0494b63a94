package app.shop2

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Errors arrive as Pair<String, Boolean>; read them with the favorId and encounteredError
 * extensions.
 */
interface ShopFavorRepository {
    /** Observes the state of the Shop Experience. */
    fun observeExperienceState(): StateFlow<ShopExperienceState?>

    fun hasFavor(favorId: String): Boolean

    fun isFavorSaved(favorId: String): Boolean

    fun removeFavor(favorId: String)

    /**
     * Suspends, unlike removeFavor.
     */
    suspend fun clearFavor(favorId: String)

    /** Emits an ID of the favor and whether an error was encountered. */
    fun observeErrors(): SharedFlow<Pair<String, Boolean>>

    suspend fun fetchOrderStatus(shopOrder: ShopOrder?): ShopOrderStatus?
}
