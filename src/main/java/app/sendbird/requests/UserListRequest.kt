/*
 * Describes a user-list query on the fixed users path: scalar values go in params and list values
 * in multiParams, with both maps rebuilt on every read.
 */
package app.sendbird.requests

import app.command.MapApiRequest
import app.json.putIfNotNull
import com.sendbird.android.internal.network.commands.api.API

class UserListRequest(
    private val token: String,
    private val limit: Int,
    private val userIds: MutableList<String>?,
    private val metaDataFilter: Pair<String, List<String>>?,
    private val nicknameStartsWith: String?
) :
    MapApiRequest {

    private val url: String = API.USERS.publicUrl()
    private var done = false

    override val multiParams: Map<String, Collection<String>>
        get() {
            val map = HashMap<String, Collection<String>>()
            // A null or empty id list adds no user_ids key; the caller's list itself, not a copy,
            // goes into the map.
            if (!userIds.isNullOrEmpty()) {
                map.put("user_ids", userIds)
            }
            map.putIfNotNull("metadatavalues_in", metaDataFilter?.second)
            return map
        }

    override val path: String
        get() = url

    override val params: Map<String, String>
        get() {
            val map = HashMap<String, String>()
            map.put("token", token)
            map.put("limit", limit.toString())
            map.putIfNotNull("nickname_startswith", nicknameStartsWith)
            // The metadata filter is split across both maps: Pair("color", listOf("red", "blue"))
            // gives metadatakey=color here and metadatavalues_in=[red, blue] in multiParams.
            map.putIfNotNull("metadatakey", metaDataFilter?.first)
            return map
        }

    override val isQueued: Boolean
        get() = done
}
