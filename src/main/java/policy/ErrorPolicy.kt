package policy

import com.sendbird.android.exception.SendbirdException

/**
 * Which connection errors are worth another attempt.
 * Only an invalid or revoked token, a missing or a deactivated user will not get better by retrying.
 */
object ErrorPolicy {
    private val NON_RETRYABLE_CODES = setOf(400300, 400301, 400302, 400306, 400307, 400308, 400310)

    fun isNonRetryable(e: SendbirdException): Boolean = e.code in NON_RETRYABLE_CODES

    fun isRetryable(e: SendbirdException): Boolean = !isNonRetryable(e)
}
