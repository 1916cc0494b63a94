package app.groupchannel

/**
 * What the list of replies in one message's thread loads: the base query; replies of every kind are
 * asked for.
 */
class ThreadMessageListParams(
    previousResultSize: Int = 0,
    nextResultSize: Int = 0
) : BaseMessageListQuery(previousResultSize, nextResultSize)
