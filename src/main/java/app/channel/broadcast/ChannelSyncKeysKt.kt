/*
 * Maps each channel list order to fixed key strings for its change-log token, its synced token and
 * its synced channel keys, so each order keeps separate sync state. LATEST_LAST_MESSAGE and
 * CHANNEL_NAME_ALPHABETICAL get their own strings; every other order falls through to the
 * chronological one.
 */
package app.channel.broadcast

import com.sendbird.android.channel.query.GroupChannelListQueryOrder

/**
 * Computed again on every access, by delegating to the private helper below.
 */
internal val GroupChannelListQueryOrder.changeLogTokenKey: String
    get() = changeLogTokenKeyByOrder()

internal fun GroupChannelListQueryOrder.getSyncedUrlsKey(): String {
    return syncedUrlsKeyByOrder()
}

private fun GroupChannelListQueryOrder.changeLogTokenKeyByOrder(): String {
    return when (this) {
        GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
        GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
        else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
    }
}

/**
 * Only this family of strings carries the V2 suffix, so changing it points readers at different
 * values.
 */
internal val GroupChannelListQueryOrder.syncedTokenKey: String
    get() = when (this) {
        GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
        GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
        else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
    }

private fun GroupChannelListQueryOrder.syncedUrlsKeyByOrder(): String {
    return when (this) {
        GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
        GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
        else -> "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
    }
}
