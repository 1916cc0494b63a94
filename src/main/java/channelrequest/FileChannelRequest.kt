/*
 * Builds the multipart request body that creates a group channel with a cover image file. User ids
 * and operator ids come from calling h() on each item of params.r() and params.q(). Each optional
 * setting becomes a string field only when it is non-null. d() returns the fixed public
 * GROUPCHANNELS URL, and h() returns the user passed in at construction.
 */
package channelrequest

import Ad.g_2
import Pc.j_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import java.io.File
import okhttp3.RequestBody
import app.json.buildMultipartBody
import app.json.putIfNotNull
import app.json.toJsonArray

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

        // Stays null when params.r() is null; the branches below always turn it into a list.
        var userIdCollection: Collection<String>? = params.r()?.map {
            it.h()
        }

        // Example: ids ["a","b"] with current user "b" give ["a","b"], and a null current user
        // adds nothing.
        if (includeCurrentUser) {
            // The current user joins the channel it creates, once.
            userIdCollection = ((userIdCollection ?: emptyList()) + listOfNotNull(currentUser?.h())).distinct()
        } else if (userIdCollection == null) {
            // With no current user wanted and no ids given, an empty list is sent, so user_ids is
            // never left out.
            userIdCollection = emptyList()
        }
        val userIds = userIdCollection.toList()
        // Unlike user ids, operator ids stay null when params.q() is null, and operator_ids is
        // then left out.
        val operatorIds = params.q()?.map {
            it.h()
        }?.toList()
        // user_ids is always set, as the JSON array text of the ids, e.g. ["a","b"].
        extraParams["user_ids"] = userIds.toJsonArray().toString()
        extraParams.putIfNotNull("operator_ids", operatorIds?.let { operatorIds.toJsonArray().toString() })

        // Non-string settings are sent as their toString text, because every multipart field here
        // is a string.
        extraParams.putIfNotNull("is_super", params.y()?.toString())
        extraParams.putIfNotNull("is_broadcast", params.s()?.toString())
        extraParams.putIfNotNull("is_exclusive", params.w()?.toString())
        extraParams.putIfNotNull("is_public", params.x()?.toString())
        extraParams.putIfNotNull("is_ephemeral", params.v()?.toString())
        extraParams.putIfNotNull("is_distinct", params.u()?.toString())
        extraParams.putIfNotNull("is_discoverable", params.t()?.toString())
        extraParams.putIfNotNull("channel_url", params.d())
        extraParams.putIfNotNull("name", params.k())
        extraParams.putIfNotNull("data", params.i())
        extraParams.putIfNotNull("custom_type", params.h())
        extraParams.putIfNotNull("access_code", params.c())
        extraParams.putIfNotNull("strict", params.n()?.toString())
        extraParams.putIfNotNull(
            "message_survival_seconds",
            params.j()?.toString()
        )
        // The collected fields and the cover file go to buildMultipartBody, with "cover_file" as
        // the file's part name.
        return coverFile.buildMultipartBody(extraParams, "cover_file")
    }

    override fun h(): User? = currentUser
}
