/*
 * SQLiteOpenHelper that creates, opens and migrates the channel and message tables, reporting each
 * lifecycle step to a DatabaseCallbacks handler that also supplies the database name and version.
 * Write-ahead logging is turned off at configure time. On upgrade, the oldest databases are
 * dropped and rebuilt with preferences cleared, while newer ones gain a column and lose their
 * feed-channel messages.
 */
package channel.cache

import app.chat.log.Logger
import app.database.DatabaseCallbacks
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.log.PredefinedTag
import prefs.PrefsStore

/**
 * The application context is passed so the helper does not hold on to a shorter-lived context. The
 * cursor factory is null, which uses the default.
 */
open class DataBaseHelper(context: Context, private val handler: DatabaseCallbacks)
    : SQLiteOpenHelper(
    context.applicationContext,
    handler.name,
    null,
    handler.version
) {

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.info(tag = PredefinedTag.DB, message = ">> SendbirdDataBaseHelper::onConfigure()")
        // onConfigure runs before onCreate, onUpgrade and onOpen, so every later step sees the
        // database without write-ahead logging.
        db.disableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger.info(tag = PredefinedTag.DB, message = ">> SendbirdDataBaseHelper::onCreate()")

        handler.onOpen()

        db.execSQL(DbConnectionContract.CREAT_TABLE_CHANNEL)
        db.execSQL(DbConnectionContract.CREATE_TABLE_MESSAGE)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)

        Logger.info(tag = PredefinedTag.DB, message = ">> SendbirdDataBaseHelper::onOpen()")
        // onOpen runs after any create or upgrade on every open, so handler.onReset fires each
        // time the database is opened.
        handler.onReset()
    }

    /**
     * Databases older than version 4005 get all tables recreated;
     * databases older than version 4006 get the notification status column
     * and lose their feed channel messages.
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.info(tag = PredefinedTag.DB, message = ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        // The handler is told before any schema change.
        handler.onUpgrade(oldVersion, newVersion)
        /**
         * drop and recreate all tables
         */
        if (oldVersion < DbConnectionContract.FEATURE_COMPATIBILITY_VERSION_41) {
            recreateTables(db)
            // Returns early because the recreated message table already has the notification
            // column from CREATE_TABLE_MESSAGE. Running the ALTER as well would add a duplicate
            // column.
            return
        }

        // For example, oldVersion 4005 adds the column and deletes feed messages, while 4004 only
        // takes the recreate branch above.
        if (oldVersion < DbConnectionContract.FEATURE_COMPATIBILITY_VERSION_49) {
            addNotificationStatusColumn(db)
            deleteFeedChannelMessages(db)
        }
    }

    /**
     *  Recreate ChannelTable, MessageTable
     */
    private fun recreateTables(db: SQLiteDatabase) {
        db.execSQL(DbConnectionContract.DROP_TABLE_CHANNEL)
        db.execSQL(DbConnectionContract.CREAT_TABLE_CHANNEL)

        db.execSQL(DbConnectionContract.DROP_TABLE_MESSAGE)
        db.execSQL(DbConnectionContract.CREATE_TABLE_MESSAGE)
        // Stored preferences are cleared along with the tables.
        PrefsStore.clear()
    }

    private fun addNotificationStatusColumn(db: SQLiteDatabase) {
        db.execSQL(DbConnectionContract.ADD_COLUMN_MESSAGE_NOTIFICATION)
    }

    private fun deleteFeedChannelMessages(db: SQLiteDatabase) {
        // Matches rows whose channel_type equals FEED's value, quoted inline, so no whereArgs are
        // needed.
        val whereClause = DbConnectionContract.COLUMN_CHANNEL_TYPE + " = '" + ChannelType.FEED.value + "'"
        db.delete(DbConnectionContract.TABLE_MESSAGE, whereClause, null)
    }
}
