package com.sendbird.android.message

/**
 * Enumerates message priorities.
 *
 */
enum class NotificationPriority(val value: String) {
    /**
     * The message priority is high.
     */
    HIGH("high"),

    /**
     * The message priority is normal.
     */
    NORMAL("normal"),

    /**
     * The message priority is low.
     */
    LOW("low")

    ;

    companion object {
        /**
         * Matches case-insensitively; a null or unrecognised value falls back to NORMAL, never
         * null.
         */
        internal fun fromValue(value: String?) =
            values().find { it.value.equals(value, true) } ?: NORMAL
    }
}
