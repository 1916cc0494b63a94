// Stand-in for the chat SDK's entry object (com.sendbird.android.SendbirdChat), written from the chat
// layer's callers: `o0()` is the SDK version the layer reports (the connection manager's `sdkVersion`); `J` clears the
// cache database; `d0` gives its size in bytes; `S` creates a message collection of a channel, `R`
// a channel collection; `main` is the chat main object made last, whose channels and cache the channel screen uses.
package com.sendbird.android

import android.content.Context
import app.sendbird.connection.SendbirdChatMain
import app.groupchannel.GroupChannelCollectionCreateParams
import app.groupchannel.MessageCollectionCreateParams
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection

object SendbirdChat {
    private const val VERSION = "4.21.1"

    /** The chat main object made last (set as it is made). */
    @Volatile
    var main: SendbirdChatMain? = null

    @JvmStatic
    fun o0(): String = VERSION

    /** Clears the cached chat data (the cache database); gives the error when that failed, else null. */
    @JvmStatic
    fun J(context: Context): Throwable? = try {
        context.deleteDatabase(CACHE_DATABASE)
        null
    } catch (e: Exception) {
        e
    }

    /** The size of the cache database file in bytes (0 when there is none). */
    @JvmStatic
    fun d0(context: Context): Long = context.getDatabasePath(CACHE_DATABASE).length()

    /** A message collection of the params' channel (short form of createMessageCollection). */
    @JvmStatic
    fun S(params: MessageCollectionCreateParams): MessageCollection = MessageCollection(params)

    /** A channel collection of the params' query (short form of createGroupChannelCollection). */
    @JvmStatic
    internal fun R(params: GroupChannelCollectionCreateParams): GroupChannelCollection = GroupChannelCollection(params)

    private const val CACHE_DATABASE = "sendbird_master.db"
}
