/*
 * Extension helpers compare a message with a channel's current message by its M(), l0() or x()
 * values and return whether it was replaced or counts as found.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.b_2
import app.message2.BaseMessage

// Replaces the channel's last message with a newer version of the same message.
private fun a_2.updateLastMessage(message: BaseMessage): Boolean {
    if (this is b_2)
        return false

    var updated = false

    // Inside with, unqualified M() and l0() act on J()'s result, so z0 replaces it only when M()
    // matches and message.l0() is strictly greater; equal l0() returns false.
    with(J()) {
        if (this != null && M() == message.M() && message.l0() > l0()) {
            this@updateLastMessage.z0(message)
            updated = true
        }
    }

    return updated
}

private fun BaseMessage.isNewerThanLastRead(channel: GroupChannel): Boolean {
    val lastMessage = channel.C1()
    return lastMessage != null
            && this.M() == lastMessage.M()
            && this.l0() > lastMessage.l0()
}

fun BaseMessage.isFoundInChannel(channel: GroupChannel): Boolean {
    val lastMessage = channel.C1()
    // A null C1() counts as found; otherwise x() must be strictly larger, so 5 against 3 gives
    // true and 3 against 3 false.
    return lastMessage == null || lastMessage.x() < this.x()
}
