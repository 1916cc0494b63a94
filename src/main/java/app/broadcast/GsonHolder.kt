/*
 * Holds one shared Gson configured with the SDK's adapters for File, message meta arrays and the
 * user types, exposed read-only through gson.
 */
package app.broadcast

import app.sendbird.connection.ConnectionManager
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sendbird.android.internal.serializer.FileAdapter
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.user.Member
import com.sendbird.android.user.Participant
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import java.io.File

internal object GsonHolder {
    /**
     * Built once when the object is first accessed and reused for every call.
     */
    private val GSON: Gson = GsonBuilder()
            .registerTypeAdapter(File::class.java, FileAdapter())
            .registerTypeAdapter(MessageMetaArray::class.java, MessageMetaArray.MessageMetaArrayAdapter())
            .registerTypeAdapter(User::class.java, User.UserAdapter())
            .registerTypeAdapter(Member::class.java, Member.MemberAdapter())
            .registerTypeAdapter(RestrictedUser::class.java, RestrictedUser.RestrictedUserAdapter())
            .registerTypeAdapter(Sender::class.java, Sender.SenderAdapter())
            .registerTypeAdapter(Participant::class.java, Participant.ParticipantAdapter())
            .setExclusionStrategies(object : ExclusionStrategy {
                // No individual field is excluded; filtering happens only by class below.
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    return false
                }

                override fun shouldSkipClass(clazz: Class<*>): Boolean {
                    // Exact class equality, so any field declared as ConnectionManager is left out
                    // of both serialization and deserialization, while subclasses are not matched.
                    return ConnectionManager::class.java == clazz
                }
            })
            .create()

    val gson: Gson
        get() = GSON
}
