/*
 * Builds the request that adds operators to a channel. The path is fixed at construction by
 * picking the open or group channel operators endpoint and filling in the URL-encoded channel URL.
 * The body is rebuilt on each read with the user IDs under operator_ids, and the request is made
 * as the given current user.
 */
package app.chat.operators

import app.command.BodyApiRequest
import app.json.UrlCodec
import app.json.putCollectionIfNotEmpty
import app.json.toRequestBody
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody

/** Add operators request. */
internal class AddOperatorsParamsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val userIds: Collection<String>?,
    private val currentUser: User?
) : BodyApiRequest {

    override val path: String = (
        if (isOpenChannel) {
            API.OPENCHANNELS_CHANNELURL_OPERATORS.publicUrl()
        } else {
            API.GROUPCHANNELS_CHANNELURL_OPERATORS.publicUrl()
        }
    ).format(UrlCodec.encode(channelUrl))

    override val body: RequestBody
        get() {
            val bodyJson = JsonObject()

            // Whether operator_ids is written when userIds is null or empty is left to
            // putCollectionIfNotEmpty.
            bodyJson.putCollectionIfNotEmpty("operator_ids", userIds)

            return bodyJson.toRequestBody()
        }

    override val user: User?
        get() = currentUser
}
