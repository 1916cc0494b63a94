// Stand-in for the chat SDK's form-field validator kind (com.sendbird.android.internal.message.ValidatorKey):
// the "key" of a validator object; `a` reads it, unknown or missing keys giving UNKNOWN.
package com.sendbird.android.internal.message

enum class ValidatorKey(val value: String) {
    NUMBER("number"),
    ENUM("enum"),
    TEXT("text"),
    REGEX("regex"),
    DECIMAL_PLACE("decimal_place"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun a(value: String?): ValidatorKey = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
