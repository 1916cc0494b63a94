package app.shop2

/** State of the Shop Experience. */
data class ShopExperienceState(
    val orderId: String,
    val shopOrderStatus: ShopOrderStatus?,
)
