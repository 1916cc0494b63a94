/*
 * Builds the query for listing message templates. Limit, direction, fixed template flags, ordering
 * and an optional paging token go in single-value params, while template keys go in multi-value
 * params.
 */
package messagetemplates

import app.command.MapApiRequest
import app.groupchannel.MessageTemplateListParams
import com.sendbird.android.internal.network.commands.api.API
import app.json.ErrorDispatcher

class MessageTemplateListRequest(
    private val token: String?,
    private val messageTemplateListParams: MessageTemplateListParams
) : MapApiRequest {
    private var queued = false

    override fun getMultiParams(): Map<String, Collection<String>> {
        val params = LinkedHashMap<String, Collection<String>>()
        val keys = messageTemplateListParams.keys
        // A null key list skips the put. The lambda gives putIf the non-empty test for the other
        // case.
        if (keys != null) {
            ErrorDispatcher.putIf(params, "keys", keys) { keys.isNotEmpty() }
        }
        return params
    }

    override fun getPath(): String = API.MESSAGETEMPLATES.publicUrl()

    override fun getParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // Limit and reverse are sent as text, for example limit 20 and reverse true become "20"
        // and "true".
        params["limit"] = messageTemplateListParams.limit.toString()
        params["reverse"] = messageTemplateListParams.isReverse.toString()
        params["show_ui_template"] = "true"
        params["show_color_variables"] = "true"
        params["order"] = "updated_at"
        // A null or empty token adds no "token" entry, leaving just the five other entries.
        token?.takeIf { it.isNotEmpty() }?.let { params["token"] = it }
        return params
    }

    override fun isQueued(): Boolean = queued
}
