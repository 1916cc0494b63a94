package app.json

import app.payload.MessagePayloadFilter

/**
 * Puts the parts the payload filter asks for into request parameters, as "true"/"false" values.
 */
fun putPayloadFilter(params: MutableMap<String, String>, filter: MessagePayloadFilter) {
    params["with_sorted_meta_array"] = filter.includeMetaArray.toString()
    params["include_reactions"] = filter.includeReactions.toString()
    params["include_thread_info"] = filter.includeThreadInfo.toString()
    params["include_parent_message_info"] = filter.includeParentMessageInfo.toString()
}

/**
 * Puts a request parameter only when the condition holds.
 */
fun <T> putIf(params: MutableMap<String, T>, key: String, value: T, condition: () -> Boolean) {
    if (condition()) params[key] = value
}

/**
 * Puts a request parameter unless the value is null.
 */
fun <T : Any> putIfNotNull(params: MutableMap<String, T>, key: String, value: T?) {
    if (value != null) params[key] = value
}
