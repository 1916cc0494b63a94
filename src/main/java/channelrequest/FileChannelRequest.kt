/*
 * Builds the body for the group channels URL from the g_2 parameters and a cover file. a() gathers
 * member and operator ids and copies each optional setting into a string map. It then passes that
 * map and the file to c under the cover_file name. d() returns the URL fixed at construction, and
 * h() returns the user given to the constructor.
 */
package channelrequest

import Ad.g_2
import Pc.j_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import java.io.File
import okhttp3.RequestBody
import app.json.b
import app.json.c
import app.json.e
import app.json.g

class FileChannelRequest(
    private val params: g_2,
    private val coverFile: File,
    private val currentUser: User?,
    private val includeCurrentUser: Boolean = true,
) : j_2 {
    private val url = API.GROUPCHANNELS.publicUrl()
    override fun d(): String = url

    @Throws(SendbirdException::class)
    override fun a(): RequestBody {
        val extraParams = HashMap<String, String>()

        var userIdCollection = params.r().c {
            it.h()
        }

        // When includeCurrentUser is true, the collected ids pass through xd.j_2.a. Otherwise a
        // null collection is replaced by an empty list.
        if (includeCurrentUser) {
            userIdCollection = xd.j_2.a(userIdCollection)
        } else if (userIdCollection == null) {
            userIdCollection = emptyList()
        }
        val userIds = userIdCollection.toList()
        // operatorIds can be null, unlike userIds, which is always a list at this point.
        val operatorIds = params.q().b(null) {
            it.h()
        }?.toList()
        // When g() returns null, the ids are joined with commas instead, so ["a","b"] becomes a,b.
        extraParams["user_ids"] = userIds.g() ?: userIds.joinToString(",")
        extraParams.e("operator_ids", operatorIds?.let { operatorIds.g() })

        // Each boolean or numeric setting is turned into a string first, and a null setting
        // reaches e as null.
        extraParams.e("is_super", params.y()?.toString())
        extraParams.e("is_broadcast", params.s()?.toString())
        extraParams.e("is_exclusive", params.w()?.toString())
        extraParams.e("is_public", params.x()?.toString())
        extraParams.e("is_ephemeral", params.v()?.toString())
        extraParams.e("is_distinct", params.u()?.toString())
        extraParams.e("is_discoverable", params.t()?.toString())
        extraParams.e("channel_url", params.d())
        extraParams.e("name", params.k())
        extraParams.e("data", params.i())
        extraParams.e("custom_type", params.h())
        extraParams.e("access_code", params.c())
        extraParams.e("strict", params.n()?.toString())
        extraParams.e(
            "message_survival_seconds",
            params.j()?.toString()
        )
        // The finished map and the file are combined by c, with cover_file as the name given for
        // the file.
        return coverFile.c(extraParams, "cover_file")
    }

    override fun h(): User? = currentUser
}
