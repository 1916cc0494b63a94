// Stand-in for the chat SDK's restriction kind (com.sendbird.android.user.RestrictionType): whether a
// restricted user is banned or muted.
package com.sendbird.android.user

enum class RestrictionType(val value: String) {
    BANNED("banned"),
    MUTED("muted");

    companion object {
        @JvmStatic
        fun from(value: String?): RestrictionType? = values().firstOrNull { it.value == value }
    }
}
