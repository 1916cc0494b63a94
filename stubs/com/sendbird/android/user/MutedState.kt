// Stand-in for the chat SDK's muted state (com.sendbird.android.user.MutedState), written from the chat
// screens that read it: whether the current user is muted in a group channel ("is_muted").
package com.sendbird.android.user

enum class MutedState {
    UNMUTED,
    MUTED;

    companion object {
        @JvmStatic
        fun from(isMuted: Boolean): MutedState = if (isMuted) MUTED else UNMUTED
    }
}
