/*
 * Describes a message-template list call as a path plus query maps built from the params object
 * and an optional paging token. Each property builds a new map on every read, so later changes to
 * the params object show up in later reads.
 */
package messagetemplates

import app.command.MapApiRequest
import app.groupchannel.MessageTemplateListParams
import com.sendbird.android.internal.network.commands.api.API
import json.putParamIf

class MessageTemplateListRequest(
    private val token: String?,
    private val messageTemplateListParams: MessageTemplateListParams
) : MapApiRequest {
    private var queued = false

    override val multiParams: Map<String, Collection<String>>
        get() {
        // LinkedHashMap keeps parameters in insertion order.
        val params = LinkedHashMap<String, Collection<String>>()
        val keys = messageTemplateListParams.keys
        if (keys != null) {
            // keys is sent only when it is non-null and non-empty.
            params.putParamIf("keys", keys) { keys.isNotEmpty() }
        }
        return params
    }

    override val path: String
        get() = API.MESSAGETEMPLATES.publicUrl()

    override val params: Map<String, String>
        get() {
        val params = LinkedHashMap<String, String>()
        params["limit"] = messageTemplateListParams.limit.toString()
        params["reverse"] = messageTemplateListParams.isReverse.toString()
        params["show_ui_template"] = "true"
        params["show_color_variables"] = "true"
        params["order"] = "updated_at"
        // A null or empty token leaves the parameter out entirely.
        token?.takeIf { it.isNotEmpty() }?.let { params["token"] = it }
        return params
    }

    override val isQueued: Boolean
        get() = queued
}
