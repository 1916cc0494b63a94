/*
 * Holds the options for listing group channels and converts them to and from a Gson JsonObject, so
 * a query can be written out and rebuilt later. Constructor parameters carry the simple filters.
 * Properties assigned after construction carry the member filter, search settings, metadata filter
 * and creation-time bounds, and both copy and parse build the instance first and then set those
 * properties. toJson writes each option under a snake_case key, and parse reads the same keys back
 * with the constructor's defaults. The nickname and member-id views all read the one memberIds
 * list and interpret it according to filterMode.
 */
package app.groupchannel

import app.json.getBooleanOrDefault
import app.json.getIntOrDefault
import app.json.getLongOrNull
import app.json.getStringListOrDefault
import app.json.getStringList
import app.json.getStringOrNull
import app.json.putValue
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.HiddenChannelFilter
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.channel.query.QueryType
import com.sendbird.android.channel.query.SearchField
import com.sendbird.android.channel.query.UnreadChannelFilter

/**
 * The defaults here (limit 20, frozen channels and metadata included, empty channels excluded,
 * hidden filter UNHIDDEN) are repeated as fallbacks in parse, so a change to one must be matched
 * in the other.
 */
internal class GroupChannelListParams(
    var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
    var includeEmpty: Boolean = false,

    val includeFrozen: Boolean = true,
    val includeMetadata: Boolean = true,

    val superChannelFilter: SuperChannelFilter = SuperChannelFilter.ALL,
    val publicChannelFilter: PublicChannelFilter = PublicChannelFilter.ALL,
    val unreadChannelFilter: UnreadChannelFilter = UnreadChannelFilter.ALL,
    val hiddenChannelFilter: HiddenChannelFilter = HiddenChannelFilter.UNHIDDEN,
    val myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL,

    var metaDataOrderKeyFilter: String? = null,

    val customTypeStartsWithFilter: String? = null,

    val channelUrlsFilter: List<String>? = null,

    val channelNameContainsFilter: String? = null,

    val customTypesFilter: List<String>? = null,

    val limit: Int = 20,
) {
    /**
     * filterMode decides how memberIds is read. When it is ALL, all five derived views below
     * return null even if memberIds holds entries.
     */
    var filterMode: GroupChannelListQuery.FilterMode = GroupChannelListQuery.FilterMode.ALL

    // Member ids or a nickname, depending on the filter mode
    var memberIds: List<String>? = null
    /**
     * queryType and searchQuery have private setters, so callers outside the class can only read
     * them, and only code here, such as copy and parse, assigns them.
     */
    var queryType: QueryType = QueryType.AND
        private set
    var searchQuery: String? = null
        private set

    /**
     * The getter and the setter each make a copy, so mutating a list that was passed in or read
     * out never changes the stored value.
     */
    var searchFields: List<SearchField>? = null
        get() = field?.toList()
        private set(value) {
            field = value?.toList()
        }

    // Metadata filter fields
    var metadataKey: String? = null
        private set
    /**
     * Exact metadata values use the same copy-on-read and copy-on-write rule as searchFields.
     */
    var metadataValues: List<String>? = null
        get() = field?.toList()
        private set(value) {
            field = value?.toList()
        }
    /**
     * Only meaningful together with metadataKey. parse leaves it null whenever non-empty exact
     * values are present.
     */
    var metadataValueStartsWith: String? = null
        private set

    var includeChatNotification: Boolean = false
    /**
     * Nullable creation-time bounds. Unlike most options, they are public vars and can also be
     * overridden through copy.
     */
    var createdBefore: Long? = null
    var createdAfter: Long? = null

    /**
     * In the nickname modes, the nickname is the first element of memberIds. For example,
     * filterMode MEMBERS_NICKNAME_CONTAINS with memberIds ["ann"] gives nicknameContains "ann",
     * while nicknameStartsWith and memberIdsIncludeIn stay null.
     */
    val nicknameContains:String?
        get() = if (filterMode == GroupChannelListQuery.FilterMode.MEMBERS_NICKNAME_CONTAINS) memberIds?.firstOrNull() else null

    val nicknameStartsWith:String?
        get() = if (filterMode == GroupChannelListQuery.FilterMode.MEMBERS_NICKNAME_STARTS_WITH) memberIds?.firstOrNull() else null

    val nicknameExactMatch:String?
        get() = if (filterMode == GroupChannelListQuery.FilterMode.MEMBERS_NICKNAME_EXACT_MATCH) memberIds?.firstOrNull() else null

    /**
     * The id views return a fresh copy of the whole list, not just its first element.
     */
    val memberIdsExactlyIn: List<String>?
        get() = if (filterMode == GroupChannelListQuery.FilterMode.MEMBERS_ID_EXACTLY_IN) memberIds?.toList() else null

    val memberIdsIncludeIn: List<String>?
        get() = if (filterMode == GroupChannelListQuery.FilterMode.MEMBERS_ID_INCLUDE_IN) memberIds?.toList() else null

    /**
     * Only constructor values plus includeChatNotification, createdBefore and createdAfter can be
     * overridden. filterMode, memberIds, queryType, search and metadata settings are always
     * carried over from this instance. Lists are copied so the two instances share no list.
     */
    fun copy(
        order: GroupChannelListQueryOrder = this.order,
        includeEmpty: Boolean = this.includeEmpty,
        includeFrozen: Boolean = this.includeFrozen,
        includeMetadata: Boolean = this.includeMetadata,
        superChannelFilter: SuperChannelFilter = this.superChannelFilter,
        publicChannelFilter: PublicChannelFilter = this.publicChannelFilter,
        unreadChannelFilter: UnreadChannelFilter = this.unreadChannelFilter,
        hiddenChannelFilter: HiddenChannelFilter = this.hiddenChannelFilter,
        memberStateFilter: MyMemberStateFilter = this.myMemberStateFilter,
        metaDataOrderKeyFilter: String? = this.metaDataOrderKeyFilter,
        customTypeStartsWithFilter: String? = this.customTypeStartsWithFilter,
        channelUrlsFilter: List<String>? = this.channelUrlsFilter,
        channelNameContainsFilter: String? = this.channelNameContainsFilter,
        customTypesFilter: List<String>? = this.customTypesFilter,
        limit: Int = this.limit,
        includeChatNotification: Boolean = this.includeChatNotification,
        createdBefore: Long? = this.createdBefore,
        createdAfter: Long? = this.createdAfter,
    ): GroupChannelListParams {
        // Arguments are positional and must stay in the constructor's parameter order;
        // memberStateFilter lands in the myMemberStateFilter slot.
        val params = GroupChannelListParams(
            order,
            includeEmpty,
            includeFrozen,
            includeMetadata,
            superChannelFilter,
            publicChannelFilter,
            unreadChannelFilter,
            hiddenChannelFilter,
            memberStateFilter,
            metaDataOrderKeyFilter,
            customTypeStartsWithFilter,
            channelUrlsFilter?.toList(),
            channelNameContainsFilter,
            customTypesFilter?.toList(),
            limit,
        )
        // These properties are not constructor parameters, so they must be set after construction
        // or the copy would fall back to their defaults.
        params.filterMode = filterMode
        params.memberIds = memberIds?.toList()
        params.queryType = queryType
        params.searchQuery = searchQuery
        params.searchFields = searchFields?.toList()
        params.metadataKey = metadataKey
        params.metadataValueStartsWith = metadataValueStartsWith
        params.metadataValues = metadataValues?.toList()
        params.includeChatNotification = includeChatNotification
        params.createdBefore = createdBefore
        params.createdAfter = createdAfter
        return params
    }

    /**
     * Non-null options are written with addProperty on every call, with enums written as their
     * value field. Nullable options go through putValue.
     */
    fun toJson(): JsonElement {
        val o = JsonObject()
        o.addProperty("limit", limit)
        o.addProperty("include_empty", includeEmpty)
        o.addProperty("include_frozen", includeFrozen)
        o.addProperty("include_metadata", includeMetadata)
        o.addProperty("include_chat_notification", includeChatNotification)
        o.addProperty("order", order.value)

        putValue(o, "meta_data_order_key", metaDataOrderKeyFilter)

        // filter_mode and query_type are written even when memberIds is null, so parse restores
        // the mode either way.
        o.addProperty("filter_mode", filterMode.value)
        o.addProperty("query_type", queryType.value)

        // memberIds goes under "filter" in every mode, whether it holds member ids or a nickname.
        putValue(o, "filter", memberIds)
        putValue(o, "search_query", searchQuery)
        putValue(o, "search_fields", searchFields?.map { it.value })

        putValue(o, "custom_type_starts_with", customTypeStartsWithFilter)

        o.addProperty("member_state", myMemberStateFilter.value)

        putValue(o, "channel_urls", channelUrlsFilter)
        putValue(o, "name_contains", channelNameContainsFilter)
        putValue(o, "custom_types", customTypesFilter)

        o.addProperty("super_channel_filter", superChannelFilter.value)
        o.addProperty("public_channel_filter", publicChannelFilter.value)
        o.addProperty("unread_channel_filter", unreadChannelFilter.value)
        o.addProperty("hidden_channel_filter", hiddenChannelFilter.value)

        // Mirrors parse's metadata choice. Key "color" with values ["red"] writes metadata_key and
        // metadata_values. Key "color" with empty values and prefix "re" writes
        // metadata_value_startswith and metadata_key. With neither, no metadata key is written.
        if (metadataKey != null && metadataValues?.isNotEmpty() == true) {
            o.addProperty("metadata_key", metadataKey)
            putValue(o, "metadata_values", metadataValues)
        } else if (metadataKey != null && metadataValueStartsWith?.isNotEmpty() == true) {
            o.addProperty("metadata_value_startswith", metadataValueStartsWith)
            o.addProperty("metadata_key", metadataKey)
        }

        putValue(o, "created_before", createdBefore)
        putValue(o, "created_after", createdAfter)

        return o
    }


    companion object Factory {
        /**
         * Missing boolean keys and a missing limit fall back to the constructor defaults. Each
         * enum option passes its string, possibly null, to that enum's lookup.
         */
        fun parse(obj: JsonObject):GroupChannelListParams {
            val limit = obj.getIntOrDefault("limit", 20)
            val includeEmpty = obj.getBooleanOrDefault("include_empty", false)
            val includeFrozen = obj.getBooleanOrDefault("include_frozen", true)
            val includeMetadata = obj.getBooleanOrDefault("include_metadata", true)
            val includeChatNotification = obj.getBooleanOrDefault("include_chat_notification", false)

            val orderStr = obj.getStringOrNull("order")
            val order = GroupChannelListQueryOrder.b(orderStr)

            val metaDataOrderKey = obj.getStringOrNull("meta_data_order_key")

            val parseMode = GroupChannelListQuery.FilterMode.a(obj.getStringOrNull("filter_mode"))
            val queryType = QueryType.a(obj.getStringOrNull("query_type"))

            // filter = member ids or a nickname
            val filterIds = obj.getStringList("filter")

            val customTypeStartsWith = obj.getStringOrNull("custom_type_starts_with")

            val memberState = MyMemberStateFilter.a(obj.getStringOrNull("member_state"))

            val channelUrls = obj.getStringList("channel_urls")

            val nameContains = obj.getStringOrNull("name_contains")

            val searchQuery = obj.getStringOrNull("search_query")
            // A missing search_fields becomes an empty list rather than null. As a result, a
            // parsed instance has non-null searchFields even when the source had none.
            val fieldsStr = obj.getStringListOrDefault("search_fields", emptyList())
            // mapNotNull drops every entry for which SearchField.a returns null, so the result may
            // be shorter than fieldsStr.
            val fields = fieldsStr.mapNotNull { SearchField.a(it) }

            val customTypes = obj.getStringList("custom_types")

            val superFilter = SuperChannelFilter.a(obj.getStringOrNull("super_channel_filter"))
            val publicFilter = PublicChannelFilter.a(obj.getStringOrNull("public_channel_filter"))
            val unreadFilter = UnreadChannelFilter.a(obj.getStringOrNull("unread_channel_filter"))
            val hiddenFilter = HiddenChannelFilter.a(obj.getStringOrNull("hidden_channel_filter"))

            val metadataKey = obj.getStringOrNull("metadata_key")
            // The list is copied before it is kept.
            val metaVals = obj.getStringList("metadata_values")?.toList()
            val startsWith = obj.getStringOrNull("metadata_value_startswith")

            // Exact values win over a prefix; without either the key is dropped
            val metadataStartsWith: String?
            val exactMetaVals: List<String>?
            val exactMetadataKey: String?
            if (metadataKey != null) {
                // Key "color" with values [] and prefix "re" takes the second branch and keeps
                // only the prefix. Values ["red"] plus prefix "re" take this branch and discard
                // the prefix.
                if(metaVals != null && metaVals.isNotEmpty()) {
                    metadataStartsWith = null
                    exactMetaVals = metaVals
                    exactMetadataKey = metadataKey
                } else if (startsWith != null && startsWith.isNotEmpty()) {
                    metadataStartsWith = startsWith
                    exactMetaVals = null
                    exactMetadataKey = metadataKey
                } else {
                    metadataStartsWith = null
                    exactMetaVals = null
                    exactMetadataKey = null
                }
            } else {
                metadataStartsWith = null
                exactMetaVals = null
                exactMetadataKey = null
            }

            val createdBefore = obj.getLongOrNull("created_before")
            val createdAfter = obj.getLongOrNull("created_after")

            // Named arguments here keep each value in its slot regardless of parameter order,
            // unlike the positional call in copy.
            val params = GroupChannelListParams(
                order = order,
                includeEmpty = includeEmpty,
                includeFrozen = includeFrozen,
                includeMetadata = includeMetadata,
                superChannelFilter = superFilter,
                publicChannelFilter = publicFilter,
                unreadChannelFilter = unreadFilter,
                hiddenChannelFilter = hiddenFilter,
                myMemberStateFilter = memberState,
                metaDataOrderKeyFilter = metaDataOrderKey,
                customTypeStartsWithFilter = customTypeStartsWith,
                channelUrlsFilter = channelUrls,
                channelNameContainsFilter = nameContains,
                customTypesFilter = customTypes,
                limit = limit,
            )

            //Configuring the filterMode
            params.filterMode = parseMode
            // The filter list is stored as read, whatever filterMode says. The nickname and id
            // views decide later how it is used.
            params.memberIds = filterIds

            params.queryType = queryType

            params.searchQuery = searchQuery
            params.searchFields = fields

            // These have private setters. The assignment compiles because the companion object is
            // inside the class. Key, prefix and values come from the branch above, so at most one
            // of prefix or values is non-null.
            params.metadataKey = exactMetadataKey
            params.metadataValueStartsWith = metadataStartsWith
            params.metadataValues = exactMetaVals

            params.includeChatNotification = includeChatNotification
            params.createdBefore = createdBefore
            params.createdAfter = createdAfter

            // createdBefore and createdAfter are restored from their keys as nullable longs, so
            // toJson followed by parse keeps the same bounds.
            return params
        }
    }
}
