package com.sendbird.android.message

/**
 * Enumerates message review statuses.
 */
enum class MessageReviewStatus(
    val value: String
) {
    /**
     * The message is under review.
     */
    IN_REVIEW("InReview"),

    /**
     * The message was approved.
     */
    APPROVED("Approved");

    companion object {
        /**
         * Matches case-insensitively; a null or unknown key gives null.
         */
        internal fun fromValue(key: String?) = values().find { it.value.equals(key, true) }
    }
}
