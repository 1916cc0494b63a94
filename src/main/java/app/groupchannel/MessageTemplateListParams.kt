package app.groupchannel

/**
 * Which message templates a template list request loads: only the given keys (all when null), how
 * many per page, newest first or not.
 */
class MessageTemplateListParams(
    var keys: List<String>? = null,
    var limit: Int = 20,
    var isReverse: Boolean = false
)
