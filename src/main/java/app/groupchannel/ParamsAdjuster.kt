package app.groupchannel

/**
 * Widens the message list params of a request made while the local cache is on, so one request
 * brings enough messages around the asked range to fill the cache; and describes params for logs.
 */
object ParamsAdjuster {
    /** The fewest messages a cached request asks for on each side it loads. */
    const val MIN_CACHE_FETCH_SIZE = 100

    /** A copy of [params] whose asked sides load at least [MIN_CACHE_FETCH_SIZE] messages; an unasked side stays 0. */
    fun adjust(params: MessageListParams): MessageListParams = params.copy(
        previousResultSize = widen(params.previousResultSize),
        nextResultSize = widen(params.nextResultSize),
    )

    private fun widen(size: Int): Int = if (size > 0) maxOf(size, MIN_CACHE_FETCH_SIZE) else 0

    fun describe(params: MessageListParams): String =
        "prev=${params.previousResultSize}, next=${params.nextResultSize}, inclusive=${params.inclusive}, " +
            "reverse=${params.reverse}, type=${params.messageTypeFilter}"
}
