package app.shop2

/**
 * Snapshot of shop progress; returned by getShopOrderStatus and fetchOrderStatus.
 */
data class ShopOrderStatus(
    /** Whether all items of the order have been handled. */
    val isAllItemsHandled: Boolean,
    val isShopStageStarted: Boolean,
    val isShopStageCompleted: Boolean,
)
