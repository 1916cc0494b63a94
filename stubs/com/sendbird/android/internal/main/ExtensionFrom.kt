// Stand-in for the chat SDK's user-agent parts (com.sendbird.android.internal.main.ExtensionFrom): which
// library a version belongs to; getValue gives the part written into the user agent.
package com.sendbird.android.internal.main

enum class ExtensionFrom(private val prefix: String) {
    Core("c"),
    UIKit("u");

    fun getValue(version: String): String = prefix + version
}
