package channel.cache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.database.DatabaseCallbacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

@RunWith(DeviceRunner::class)
class ChatCacheDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<String>()
    private val callbacks = object : DatabaseCallbacks {
        // The app's own chat cache (sendbird_master.db) is opened as the app starts: the schema is checked on a file of its own.
        override val name = "chat_cache_schema_test.db"
        override fun onOpen() { events += "create" }
        override fun onUpgrade(oldVersion: Int, newVersion: Int) { events += "upgrade $oldVersion->$newVersion" }
        override fun onClose() {}
        override fun onReset() { events += "open" }
        override fun onCompleted() {}
    }
    private var helper: DataBaseHelper? = null

    @After
    fun tearDown() {
        helper?.close()
        context.deleteDatabase(callbacks.name)
    }

    @Test
    fun storesAndReadsBackAChannelAndAMessage() {
        val db = DataBaseHelper(context, callbacks).also { helper = it }.writableDatabase
        assertEquals(4006, db.version)
        assertEquals(listOf("create", "open"), events)

        db.insertOrThrow(DbConnectionContract.TABLE_CHANNEL, null, ContentValues().apply {
            put(DbConnectionContract.COLUMN_CHANNEL_URL, "favor_42")
            put(DbConnectionContract.COLUMN_CHANNEL_TYPE, "group")
            put(DbConnectionContract.COLUMN_CREATED_AT, 1000L)
            put(DbConnectionContract.COLUMN_CHANNEL_NAME, "Favor 42")
            put(DbConnectionContract.COLUMN_SERIALIZED_DATA, "{\"channel_url\":\"favor_42\"}".toByteArray())
        })
        db.insertOrThrow(DbConnectionContract.TABLE_MESSAGE, null, ContentValues().apply {
            put(DbConnectionContract.COLUMN_CHANNEL_URL, "favor_42")
            put(DbConnectionContract.COLUMN_CHANNEL_TYPE, "group")
            put(DbConnectionContract.COLUMN_MESSAGE_ID, 7L)
            put(DbConnectionContract.COLUMN_REQUEST_ID, 0L)
            put(DbConnectionContract.COLUMN_CREATED_AT, 2000L)
            put(DbConnectionContract.COLUMN_SENDER_USER_ID, "runner_1")
            put(DbConnectionContract.COLUMN_SERIALIZED_DATA, "On my way".toByteArray())
        })

        db.rawQuery("SELECT channel_name, has_last_message, is_frozen FROM sendbird_channel_table WHERE channel_url = ?", arrayOf("favor_42")).use {
            assertTrue(it.moveToFirst())
            assertEquals("Favor 42", it.getString(0))
            assertEquals(0, it.getInt(1))
            assertEquals(0, it.getInt(2))
        }
        db.rawQuery("SELECT message_id, sending_status, notification_message_status, auto_resend_registered, serialized_data FROM sendbird_message_table WHERE channel_url = ?", arrayOf("favor_42")).use {
            assertTrue(it.moveToFirst())
            assertEquals(7L, it.getLong(0))
            assertEquals("none", it.getString(1))
            assertEquals("NONE", it.getString(2))
            assertEquals(0, it.getInt(3))
            assertEquals("On my way", String(it.getBlob(4)))
        }
    }

    @Test
    fun upgradeFrom4005AddsNotificationStatusAndDropsFeedMessages() {
        // A 4005 database: the message table without the notification status column.
        val path = context.getDatabasePath(callbacks.name).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { old ->
            old.execSQL(DbConnectionContract.CREAT_TABLE_CHANNEL)
            old.execSQL(
                "CREATE TABLE sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, " +
                    "request_id INTEGER, created_at INTEGER NOT NULL, serialized_data BLOB, " +
                    "PRIMARY KEY (channel_url, message_id, request_id))"
            )
            old.execSQL("INSERT INTO sendbird_message_table VALUES ('favor_42', 'group', 1, 0, 10, NULL)")
            old.execSQL("INSERT INTO sendbird_message_table VALUES ('feed_1', 'feed', 2, 0, 20, NULL)")
            old.version = 4005
        }

        val db = DataBaseHelper(context, callbacks).also { helper = it }.writableDatabase

        assertEquals(listOf("upgrade 4005->4006", "open"), events)
        db.rawQuery("SELECT channel_url, notification_message_status FROM sendbird_message_table", null).use {
            assertEquals(1, it.count)
            assertTrue(it.moveToFirst())
            assertEquals("favor_42", it.getString(0))
            assertEquals("NONE", it.getString(1))
        }
    }

    @Test
    fun upgradeFromBelow4005RecreatesTheTables() {
        val path = context.getDatabasePath(callbacks.name).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { old ->
            old.execSQL("CREATE TABLE sendbird_channel_table (channel_url TEXT PRIMARY KEY, serialized_data BLOB)")
            old.execSQL("INSERT INTO sendbird_channel_table VALUES ('favor_42', NULL)")
            old.version = 4004
        }

        val db = DataBaseHelper(context, callbacks).also { helper = it }.writableDatabase

        db.rawQuery("SELECT COUNT(*) FROM sendbird_channel_table", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        db.rawQuery("PRAGMA table_info(sendbird_channel_table)", null).use {
            val columns = generateSequence { if (it.moveToNext()) it.getString(1) else null }.toList()
            assertTrue(columns.contains(DbConnectionContract.COLUMN_SYNCED_RANGE_PREV_DONE))
        }
        db.rawQuery("PRAGMA journal_mode", null).use {
            it.moveToFirst()
            assertFalse(it.getString(0).equals("wal", ignoreCase = true))
        }
    }
}
