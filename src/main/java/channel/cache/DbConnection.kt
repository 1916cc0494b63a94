/*
 * Opens and closes the cache database and hands out its message and channel DAOs, which may be
 * null.
 */
package channel.cache

import dao.ChannelDao
import dao.MessageDao
import app.database.DatabaseCallbacks
import android.content.Context

interface DbConnection {
    fun open(context: Context, handler: DatabaseCallbacks): DbConnection
    fun close()
    fun getMessageCache(): MessageDao?
    fun getChannelCache(): ChannelDao?
    fun isOpened(): Boolean
}
