// Stand-in for the chat SDK's group channel list query (com.sendbird.android.channel.query.GroupChannelListQuery),
// written from the chat layer's callers: how many channels a page holds, which custom types and which
// empty, frozen or notification channels it includes (k, p, q, o), its order (y) and the filters the cache
// applies (super and public channel filters D, A; channel urls e; custom type prefix j; created before and
// after h, f; name keyword d; my member state x), built from the list params; and how the member filter of
// a channel list is matched.
package com.sendbird.android.channel.query

import app.channel.broadcast.ChannelManager
import app.groupchannel.GroupChannelListParams
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.SuperChannelFilter

class GroupChannelListQuery(
    val limit: Int = 20,
    private val customTypes: List<String>? = null,
    private val includeEmpty: Boolean = false,
    private val includeFrozen: Boolean = true,
    private val includeChatNotification: Boolean = false,
    private val order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
    private val superChannelFilter: SuperChannelFilter = SuperChannelFilter.ALL,
    private val publicChannelFilter: PublicChannelFilter = PublicChannelFilter.ALL,
    private val channelUrlsFilter: List<String>? = null,
    private val customTypeStartsWithFilter: String? = null,
    private val createdBefore: Long? = null,
    private val createdAfter: Long? = null,
    private val channelNameContainsFilter: String? = null,
    private val myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL
) {
    internal constructor(
        @Suppress("UNUSED_PARAMETER") context: ConnectionManager?,
        @Suppress("UNUSED_PARAMETER") channelManager: ChannelManager?,
        params: GroupChannelListParams
    ) : this(
        params.limit, params.customTypesFilter, params.includeEmpty, params.includeFrozen,
        params.includeChatNotification, params.order, params.superChannelFilter, params.publicChannelFilter,
        params.channelUrlsFilter, params.customTypeStartsWithFilter, params.createdBefore, params.createdAfter,
        params.channelNameContainsFilter, params.myMemberStateFilter
    ) {
        metaDataOrderKey = params.metaDataOrderKeyFilter
    }

    /** The metadata key channels are ordered by under METADATA_VALUE_ALPHABETICAL. */
    private var metaDataOrderKey: String? = null

    /** The page token the next page starts from; empty before the first page. */
    @Volatile
    private var token: String = ""

    /** How many channels a page holds. */
    fun s(): Int = limit

    /** The metadata key of the alphabetical-by-metadata order. */
    fun u(): String? = metaDataOrderKey

    /** Sets the page token the next page starts from. */
    fun J(token: String) {
        this.token = token
    }

    /** The page token the next page starts from. */
    fun t(): String = token

    fun k(): List<String>? = customTypes
    fun p(): Boolean = includeEmpty
    fun q(): Boolean = includeFrozen
    fun o(): Boolean = includeChatNotification
    fun y(): GroupChannelListQueryOrder = order
    fun D(): SuperChannelFilter = superChannelFilter
    fun A(): PublicChannelFilter = publicChannelFilter
    fun e(): List<String>? = channelUrlsFilter
    fun j(): String? = customTypeStartsWithFilter
    fun h(): Long? = createdBefore
    fun f(): Long? = createdAfter
    fun d(): String? = channelNameContainsFilter
    fun x(): MyMemberStateFilter = myMemberStateFilter

    enum class FilterMode(val value: String) {
        ALL("all"),
        MEMBERS_ID_EXACTLY_IN("members_exactly_in"),
        MEMBERS_ID_INCLUDE_IN("members_include_in"),
        MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),
        MEMBERS_NICKNAME_STARTS_WITH("members_nickname_startswith"),
        MEMBERS_NICKNAME_EXACT_MATCH("members_nickname_exact_match");

        companion object {
            @JvmStatic
            fun a(value: String?): FilterMode = values().firstOrNull { it.value == value } ?: ALL
        }
    }
}
