package networkdetails

/**
 * Tells the details of the device's active network, or null when there is none.
 */
interface AlertPresenter {
    fun getNetworkDetails(): NetworkStatus?
}
