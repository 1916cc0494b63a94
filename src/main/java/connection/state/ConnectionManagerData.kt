package connection.state

/**
 * What one connection is opened with: the access token, the socket timeout in seconds, and how
 * often and how long apart a lost connection is retried.
 */
internal class ConnectionManagerData(
    val accessToken: String?,
    val timeout: Long,
    val maxRetryCount: Int = -1,
    val retryDelayMillis: Long = 3000L,
    val maxRetryDelayMillis: Long = 60000L
) {
    /**
     * The delay before retry [retryCount]: doubles with each retry up to the maximum; the first
     * attempt after a reset waits nothing.
     */
    fun getDelayFor(retryCount: Int): Long {
        if (retryCount <= 0) return 0L
        val factor = 1L shl minOf(retryCount - 1, 20)
        return minOf(retryDelayMillis * factor, maxRetryDelayMillis)
    }
}
