/*
 * Holds the open or closed state of the cache database. open builds a DataBaseHelper, fetches its
 * writable and readable handles, wraps them in channel and message DAOs, and then marks itself
 * opened. open and close are synchronized on the instance, so they never interleave. The open
 * helper factory and setters let subclasses replace the helper, the DAOs or the flag.
 */
package channel.cache

import dao.ChannelDao
import dao.MessageDao
import app.chat.log.Logger
import app.channel.broadcast.BaseChannelDaoImpl
import app.database.DatabaseCallbacks
import app.message.MessageDaoImpl
import android.content.Context
import android.database.SQLException
import com.sendbird.android.internal.log.PredefinedTag

open class DbConnectionImpl : DbConnection {
    private var helper: DataBaseHelper? = null
    private var isOpened = false
    private var channelCache: ChannelDao? = null
    private var messageCache: MessageDao? = null

    @Synchronized
    @Throws(SQLException::class)
    override fun open(context: Context, handler: DatabaseCallbacks): DbConnection {
        Logger.info(tag = PredefinedTag.DB, message = ">> DB::open(), isOpened: ${isOpened()}")

        // onClose is called first on every open, even when already open, and onCompleted is called
        // on both successful paths.
        handler.onClose()
        if (isOpened()) {
            Logger.info(tag = PredefinedTag.DB, message = "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // initialize db connection
        val dbHelper = createHelper(context, handler)
        // The first call runs the helper's onConfigure, then onCreate or onUpgrade, then onOpen. A
        // thrown SQLException leaves isOpened false and skips onCompleted.
        val writableDb = dbHelper.writableDatabase
        // Per SQLiteOpenHelper, this returns the same database as the writable one once that has
        // opened.
        val readableDb = dbHelper.readableDatabase

        //init dao
        setChannelCache(BaseChannelDaoImpl(writableDb, readableDb))
        setMessageCache(MessageDaoImpl(writableDb, readableDb))

        helper = dbHelper
        setOpened(true)
        handler.onCompleted()
        return this
    }

    @Synchronized
    override fun close() {
        Logger.info(tag = PredefinedTag.DB, message = ">> DB::close()")
        helper?.close()
        // The DAOs stay assigned after close. isOpened is what BaseDataSource checks before using
        // them.
        setOpened(false)
    }

    override fun getChannelCache(): ChannelDao? = channelCache

    override fun getMessageCache(): MessageDao? = messageCache

    override fun isOpened(): Boolean = isOpened

    open fun createHelper(context: Context, handler: DatabaseCallbacks): DataBaseHelper {
        return DataBaseHelper(context, handler)
    }

    open fun setChannelCache(channelCache: ChannelDao?) {
        this.channelCache = channelCache
    }

    open fun setMessageCache(messageCache: MessageDao?) {
        this.messageCache = messageCache
    }

    open fun setOpened(isOpened: Boolean) {
        this.isOpened = isOpened
    }
}
