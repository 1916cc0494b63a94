package channel.cache

import app.message2.BaseMessage
import com.sendbird.android.internal.caching.MessageUpsertResult

/**
 * What a message gap check found when the gap was small enough to fill: the messages before and
 * after the gap, whether more wait on each side, how the cache took them, and whether each side
 * joins the cached range without a hole.
 */
class GapCheckResult(
    val prevMessages: List<BaseMessage>,
    val nextMessages: List<BaseMessage>,
    val prevHasMore: Boolean,
    val nextHasMore: Boolean,
    val upsertResults: List<MessageUpsertResult>,
    val isContinuousPrev: Boolean,
    val isContinuousNext: Boolean,
) {
    override fun toString(): String =
        "GapCheckResult(prev=${prevMessages.size}, next=${nextMessages.size}, prevHasMore=$prevHasMore, " +
            "nextHasMore=$nextHasMore, upserted=${upsertResults.size}, continuousPrev=$isContinuousPrev, " +
            "continuousNext=$isContinuousNext)"
}
