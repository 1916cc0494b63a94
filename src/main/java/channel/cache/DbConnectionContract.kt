/*
 * Holds the table and column names and the SQL statements for the channel and message cache
 * tables, plus the two schema versions that DataBaseHelper compares to pick a migration.
 */
package channel.cache

class DbConnectionContract {
    companion object {

        /**
         * An upgrade from a version below this drops and recreates both tables.
         */
        const val FEATURE_COMPATIBILITY_VERSION_41 = 4005

        /**
         * An upgrade from a version at or above 4005 but below this adds the notification status
         * column and deletes feed messages.
         */
        const val FEATURE_COMPATIBILITY_VERSION_49 = 4006

        // channel, message table name
        const val TABLE_CHANNEL = "sendbird_channel_table"
        const val TABLE_MESSAGE = "sendbird_message_table"

        // Table columns
        const val COLUMN_CHANNEL_URL = "channel_url"
        /**
         * Oldest and latest timestamps of the channel's message chunk. ChannelContentValuesWriter
         * stores 0 for both when there is no chunk.
         */
        const val COLUMN_SYNCED_RANGE_OLDEST = "synced_range_oldest"
        const val COLUMN_SYNCED_RANGE_LATEST = "synced_range_latest"
        const val COLUMN_SYNCED_RANGE_PREV_DONE = "synced_range_prev_done"
        const val COLUMN_HAS_LAST_MESSAGE = "has_last_message"
        const val COLUMN_CHANNEL_TYPE = "channel_type"
        const val COLUMN_IS_FROZEN = "is_frozen"
        const val COLUMN_IS_SUPER = "is_super"
        const val COLUMN_IS_BROADCAST = "is_broadcast"
        const val COLUMN_IS_EXCLUSIVE = "is_exclusive"
        const val COLUMN_IS_PUBLIC = "is_public"
        const val COLUMN_CUSTOM_TYPE = "custom_type"
        const val COLUMN_MEMBER_COUNT = "member_count"
        const val COLUMN_MEMBER_STATE = "member_state"
        const val COLUMN_CHANNEL_NAME = "channel_name"
        /**
         * The last message's created_at, or the channel's own created_at when it has no last
         * message. It is the default sort column.
         */
        const val COLUMN_LAST_MESSAGE_TS = "last_message_ts"

        const val COLUMN_MESSAGE_ID = "message_id"
        /**
         * Part of the message table's composite primary key, together with channel_url and
         * message_id.
         */
        const val COLUMN_REQUEST_ID = "request_id"
        const val COLUMN_SENDER_USER_ID = "sender_user_id"
        const val COLUMN_SENDING_STATUS = "sending_status"
        const val COLUMN_MESSAGE_TYPE = "message_type"
        /**
         * Defaults to 'NONE' in both the create and the ALTER statement, so new and upgraded
         * tables match.
         */
        const val COLUMN_NOTIFICATION_MESSAGE_STATUS = "notification_message_status"
        const val COLUMN_PARENT_MESSAGE_ID = "parent_message_id"
        const val COLUMN_IS_REPLY_TO_CHANNEL = "is_reply_to_channel"
        const val COLUMN_POLL_ID = "poll_id"
        const val COLUMN_AUTO_RESEND_REGISTERED = "auto_resend_registered"

        // common columns
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_SERIALIZED_DATA = "serialized_data"

        // Table Create Statements
        // Channel table create statement
        val CREAT_TABLE_CHANNEL = "CREATE TABLE IF NOT EXISTS $TABLE_CHANNEL (" +
                "$COLUMN_CHANNEL_URL TEXT PRIMARY KEY, " +
                "$COLUMN_CREATED_AT INTEGER, " +
                "$COLUMN_CHANNEL_TYPE TEXT, " +
                "$COLUMN_HAS_LAST_MESSAGE INTEGER DEFAULT 0, " +
                "$COLUMN_IS_FROZEN INTEGER DEFAULT 0, " +
                "$COLUMN_IS_SUPER INTEGER DEFAULT 0, " +
                "$COLUMN_IS_BROADCAST INTEGER DEFAULT 0, " +
                "$COLUMN_IS_EXCLUSIVE INTEGER DEFAULT 0, " +
                "$COLUMN_IS_PUBLIC INTEGER DEFAULT 0, " +
                "$COLUMN_CUSTOM_TYPE TEXT, " +
                "$COLUMN_MEMBER_COUNT INTEGER, " +
                "$COLUMN_MEMBER_STATE TEXT, " +
                "$COLUMN_CHANNEL_NAME TEXT, " +
                "$COLUMN_LAST_MESSAGE_TS INTEGER, " +
                "$COLUMN_SYNCED_RANGE_OLDEST INTEGER, " +
                "$COLUMN_SYNCED_RANGE_LATEST INTEGER, " +
                "$COLUMN_SYNCED_RANGE_PREV_DONE INTEGER DEFAULT 0, " +  // 0: false, 1: true
                "$COLUMN_SERIALIZED_DATA BLOB)"

        // Message table create statement
        val CREATE_TABLE_MESSAGE = "CREATE TABLE IF NOT EXISTS $TABLE_MESSAGE (" +
                "$COLUMN_CHANNEL_URL TEXT, " +
                "$COLUMN_CHANNEL_TYPE TEXT, " +
                "$COLUMN_MESSAGE_ID INTEGER, " +
                "$COLUMN_REQUEST_ID INTEGER, " +
                "$COLUMN_CREATED_AT INTEGER NOT NULL, " +
                "$COLUMN_UPDATED_AT INTEGER DEFAULT 0, " +
                "$COLUMN_SENDING_STATUS TEXT DEFAULT 'none', " +
                "$COLUMN_CUSTOM_TYPE TEXT, " +
                "$COLUMN_SENDER_USER_ID TEXT, " +
                "$COLUMN_MESSAGE_TYPE TEXT, " +
                "$COLUMN_NOTIFICATION_MESSAGE_STATUS TEXT DEFAULT 'NONE', " +
                "$COLUMN_PARENT_MESSAGE_ID INTEGER DEFAULT 0, " +
                "$COLUMN_IS_REPLY_TO_CHANNEL INTEGER DEFAULT 0, " +  // 0: false, 1: true
                "$COLUMN_POLL_ID INTEGER DEFAULT 0, " +
                "$COLUMN_SERIALIZED_DATA BLOB, " +
                "$COLUMN_AUTO_RESEND_REGISTERED INTEGER DEFAULT 0, " +  // 0: false, 1: true
                "PRIMARY KEY ($COLUMN_CHANNEL_URL, " +
                "$COLUMN_MESSAGE_ID, " +
                "$COLUMN_REQUEST_ID))"

        // Table Drop Statements
        val DROP_TABLE_CHANNEL = "DROP TABLE IF EXISTS $TABLE_CHANNEL"
        val DROP_TABLE_MESSAGE = "DROP TABLE IF EXISTS $TABLE_MESSAGE;"

        // table migration statement
        val ADD_COLUMN_MESSAGE_NOTIFICATION = "ALTER TABLE $TABLE_MESSAGE ADD $COLUMN_NOTIFICATION_MESSAGE_STATUS TEXT DEFAULT 'NONE'"
    }
}
