package changelog

import app.sendbird.connection.ConnectionManager
import app.json.getBooleanOrDefault
import app.json.getJsonObjectListOrDefault
import app.json.getStringListOrDefault
import app.json.getStringOrDefault
import com.google.gson.JsonObject
import com.sendbird.android.channel.GroupChannel

/**
 * One page of the group channel change log: the channels updated since the token, the urls of the
 * deleted ones, the token of the next page and whether there is one.
 */
class ChangeLogResult(
    val updatedChannels: List<GroupChannel>,
    val deletedUrls: List<String>,
    val token: String?,
    val hasMore: Boolean,
) {
    val updatedUrls: List<String> = updatedChannels.map { it.W() }

    internal constructor(context: ConnectionManager, response: JsonObject) : this(
        response.getJsonObjectListOrDefault("updated", emptyList()).map { GroupChannel(context, it) },
        response.getStringListOrDefault("deleted", emptyList()),
        response.getStringOrDefault("next", ""),
        response.getBooleanOrDefault("has_more", false),
    )

    override fun toString(): String =
        "ChangeLogResult(updatedUrls=$updatedUrls, deletedUrls=$deletedUrls, token=$token, hasMore=$hasMore)"
}
