// Stand-in for the chat SDK's service kind (com.sendbird.android.internal.constant.Service): which
// services a session key is valid for, with the text value stored with the key and a priority weight.
package com.sendbird.android.internal.constant

enum class Service(val value: String, val weight: Int) {
    Chat("chat", 0),
    Feed("feed", 1);

    companion object {
        @JvmStatic
        fun a(value: String?): Service? = values().firstOrNull { it.value == value?.trim() }
    }
}
