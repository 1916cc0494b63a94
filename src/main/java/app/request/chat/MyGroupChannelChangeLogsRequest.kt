/*
 * Builds the query for the current user's group channel change logs, addressed by that user's
 * encoded id. The start point is a token or a timestamp. params is rebuilt on every read, so a
 * change to isExplicitRequest after construction still takes effect on the next read. multiParams
 * carries the custom types as a multi-valued parameter.
 */
package app.request.chat

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import app.command.MapApiRequest
import app.groupchannel.GroupChannelChangeLogsQuery
import app.json.Either
import app.json.UrlCodec
import json.putParamIf
import json.putStringParam

class MyGroupChannelChangeLogsRequest internal constructor(
    private val tokenOrTimestamp: Either<String, Long>,
    private val changeLogsParams: GroupChannelChangeLogsQuery,
    override val user: User?,
    override val httpType: OkHttpType,
) : MapApiRequest {
    override val multiParams: Map<String, Collection<String>>
        get() = HashMap<String, Collection<String>>().apply {
            // A null customTypes list skips the block through let, and an empty one fails the
            // isNotEmpty check.
            changeLogsParams.customTypes?.let { customTypes ->
                putParamIf("custom_types", customTypes) { customTypes.isNotEmpty() }
            }
        }
    /**
     * Auth is required for every client type except BACK_SYNC.
     */
    override val isAuthRequired: Boolean = httpType != OkHttpType.BACK_SYNC
    override val path: String = String.format(
        API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(),
        UrlCodec.encode(user?.userId)
    )
    /**
     * Mutable and true by default; it is read each time params is built, so setting it to false
     * before that read leaves the is_explicit_request condition unmet.
     */
    var isExplicitRequest = true
    override val params: Map<String, String>
        get() = HashMap<String, String>().apply {
            // Left sends token and Right sends change_ts as the decimal string of the timestamp.
            when (tokenOrTimestamp) {
                is Either.Left -> putStringParam("token", tokenOrTimestamp.value)
                is Either.Right -> put("change_ts", tokenOrTimestamp.value.toString())
            }
            // Members, read receipts and delivery receipts are always requested; the next three
            // flags follow the query's settings.
            put("show_member", "${true}")
            put("show_read_receipt", "${true}")
            put("show_delivery_receipt", "${true}")
            put("show_empty", "${changeLogsParams.includeEmpty}")
            put("show_frozen", "${changeLogsParams.includeFrozen}")
            put("include_chat_notification", "${changeLogsParams.includeChatNotification}")
            putParamIf("is_explicit_request", "${true}") { isExplicitRequest }
        }
}
