package app.request.chat

import app.command.MapApiRequest
import app.json.UrlCodec
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import json.putParamIf
import json.putStringParam

/**
 * One page of the user's group channels in the query's order and filters, starting at the page
 * token; an empty token asks for the first page.
 */
class MyGroupChannelListRequest internal constructor(
    private val token: String,
    private val query: GroupChannelListQuery,
    override val user: User?,
    override val httpType: OkHttpType,
    private val isExplicitRequest: Boolean,
) : MapApiRequest {
    override val isAuthRequired: Boolean = httpType != OkHttpType.BACK_SYNC
    override val isQueued: Boolean = false
    override val path: String = String.format(
        API.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
        UrlCodec.encode(user?.userId)
    )
    override val multiParams: Map<String, Collection<String>>
        get() = HashMap<String, Collection<String>>().apply {
            query.k()?.let { customTypes ->
                putParamIf("custom_types", customTypes) { customTypes.isNotEmpty() }
            }
            query.e()?.let { channelUrls ->
                putParamIf("channel_urls", channelUrls) { channelUrls.isNotEmpty() }
            }
        }
    override val params: Map<String, String>
        get() = HashMap<String, String>().apply {
            putStringParam("token", token)
            put("limit", query.s().toString())
            put("order", query.y().value)
            if (query.y() == GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL) {
                putStringParam("metadata_order_key", query.u())
            }
            put("show_member", "${true}")
            put("show_read_receipt", "${true}")
            put("show_delivery_receipt", "${true}")
            put("show_empty", "${query.p()}")
            put("show_frozen", "${query.q()}")
            put("include_chat_notification", "${query.o()}")
            put("super_mode", query.D().value)
            put("public_mode", query.A().value)
            put("member_state_filter", query.x().value)
            putStringParam("custom_type_startswith", query.j())
            putStringParam("name_contains", query.d())
            query.h()?.let { put("created_before", it.toString()) }
            query.f()?.let { put("created_after", it.toString()) }
            putParamIf("is_explicit_request", "${true}") { isExplicitRequest }
        }
}
