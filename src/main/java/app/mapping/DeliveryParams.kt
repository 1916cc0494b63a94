/*
 * Mutable holder for a favor id and a key, with the names of four parameter keys kept as companion
 * constants.
 */
package app.mapping

class DeliveryParams {
    var favorId: String? = null
    var key: String? = null
    private var params: Map<String, String>? = null

    companion object {
        const val PARAM_KEY_LATITUDE = "latitude"
        const val PARAM_KEY_LONGITUDE = "longitude"
        const val PARAM_KEY_PRICE = "price"
        const val PARAM_KEY_TIP = "tip"
    }
}
