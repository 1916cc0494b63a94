// Stand-in for the chat SDK's group channel list query (com.sendbird.android.channel.query.GroupChannelListQuery),
// written from the chat layer's callers: how many channels a page holds, which custom types and which
// empty, frozen or notification channels it includes (k, p, q, o), its order (y) and the filters the cache
// applies (super and public channel filters D, A; channel urls e; custom type prefix j; created before and
// after h, f; name keyword d; my member state x), built from the list params; and how the member filter of
// a channel list is matched. A query built with a connection loads its pages from the server (H),
// keeping the page token (J, t) and whether more pages follow (m); it tells whether it filters (l) and
// whether a channel matches it (a).
package com.sendbird.android.channel.query

import app.channel.broadcast.ChannelManager
import app.groupchannel.GroupChannelListParams
import app.sendbird.connection.ConnectionManager
import app.json.ApiResponse
import app.request.chat.MyGroupChannelListRequest
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.MemberState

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
        this.context = context
    }

    /** The connection the query loads its pages through; null for a query built without one. */
    private var context: ConnectionManager? = null

    /** Whether another page may follow; false once a page ends the list. */
    @Volatile
    private var hasNext: Boolean = true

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

    /** Whether another page may follow (short form). */
    fun m(): Boolean = hasNext

    /** Whether the query narrows the list beyond the defaults: any custom type, url, name, time, kind or state filter. */
    fun l(): Boolean =
        !customTypes.isNullOrEmpty() || !channelUrlsFilter.isNullOrEmpty() || customTypeStartsWithFilter != null ||
            createdBefore != null || createdAfter != null || !channelNameContainsFilter.isNullOrEmpty() ||
            superChannelFilter != SuperChannelFilter.ALL || publicChannelFilter != PublicChannelFilter.ALL ||
            myMemberStateFilter != MyMemberStateFilter.ALL

    /** A copy of this query that includes empty channels or not; paging starts where this one stands. */
    fun c(includeEmpty: Boolean): GroupChannelListQuery = GroupChannelListQuery(
        limit, customTypes, includeEmpty, includeFrozen, includeChatNotification, order, superChannelFilter,
        publicChannelFilter, channelUrlsFilter, customTypeStartsWithFilter, createdBefore, createdAfter,
        channelNameContainsFilter, myMemberStateFilter
    ).also {
        it.context = context
        it.metaDataOrderKey = metaDataOrderKey
        it.token = token
        it.hasNext = hasNext
    }

    /** Whether the channel matches this query's filters (short form). */
    fun a(channel: GroupChannel): Boolean {
        if (!includeEmpty && channel.lastMessage == null) return false
        if (!includeFrozen && channel.isFrozen) return false
        if (!customTypes.isNullOrEmpty() && channel.customType !in customTypes) return false
        if (!channelUrlsFilter.isNullOrEmpty() && channel.url !in channelUrlsFilter) return false
        if (customTypeStartsWithFilter != null && !channel.customType.startsWith(customTypeStartsWithFilter)) return false
        if (createdBefore != null && channel.createdAt >= createdBefore) return false
        if (createdAfter != null && channel.createdAt <= createdAfter) return false
        if (!channelNameContainsFilter.isNullOrEmpty() && !channel.name.contains(channelNameContainsFilter, ignoreCase = true)) return false
        val superMatches = when (superChannelFilter) {
            SuperChannelFilter.ALL -> true
            SuperChannelFilter.SUPER_CHANNEL_ONLY -> channel.isSuper
            SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> !channel.isSuper
            SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> channel.isBroadcast
            SuperChannelFilter.EXCLUSIVE_CHANNEL_ONLY -> channel.isExclusive
        }
        if (!superMatches) return false
        val publicMatches = when (publicChannelFilter) {
            PublicChannelFilter.ALL -> true
            PublicChannelFilter.PUBLIC -> channel.isPublic
            PublicChannelFilter.PRIVATE -> !channel.isPublic
        }
        if (!publicMatches) return false
        return when (myMemberStateFilter) {
            MyMemberStateFilter.ALL -> true
            MyMemberStateFilter.JOINED -> channel.myMemberState == MemberState.JOINED
            else -> channel.myMemberState == MemberState.INVITED
        }
    }

    /**
     * Loads the next page of channels from the server, waiting for it; an explicit request is one
     * the user asked for. An empty list once no page is left.
     */
    @Throws(SendbirdException::class)
    fun H(isExplicitRequest: Boolean): List<GroupChannel> {
        if (!hasNext) return emptyList()
        val connection = context ?: throw SendbirdConnectionRequiredException("The query has no connection.")
        val request = MyGroupChannelListRequest(
            token, this, connection.currentUser,
            if (isExplicitRequest) OkHttpType.DEFAULT else OkHttpType.BACK_SYNC, isExplicitRequest
        )
        val response = try {
            connection.requestQueue.send(request).get()
        } catch (e: Exception) {
            throw SendbirdException(e, 800220)
        }
        return when (response) {
            is ApiResponse.Success -> {
                val json = response.value
                val next = json.get("next")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                token = next
                hasNext = next.isNotEmpty()
                json.get("channels")?.takeIf { it.isJsonArray }?.asJsonArray
                    ?.filter { it.isJsonObject }
                    ?.map { GroupChannel(connection, it.asJsonObject) } ?: emptyList()
            }
            is ApiResponse.Failure -> throw response.exception
        }
    }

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
