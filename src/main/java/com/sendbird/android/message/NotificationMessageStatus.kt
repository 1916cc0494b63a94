package com.sendbird.android.message

/**
 * Enumerates message statuses.
 */
enum class NotificationMessageStatus(val value: String) {
    /**
     * The message was neither sent nor read.
     */
    NONE("NONE"),

    /**
     * The message was sent.
     */
    SENT("SENT"),

    /**
     * The message was read.
     */
    READ("READ")

    ;

    companion object {
        /**
         * Matches case-insensitively; any unrecognised value falls back to SENT, never null.
         */
        internal fun fromValue(value: String) = values().find { it.value.equals(value, true) } ?: SENT
    }
}
