// Stand-in for the chat SDK's user (com.sendbird.android.user.User), written from the chat layer's callers:
// a user read from the server's JSON ("user_id", "nickname", "profile_url", "metadata"); `h()` is its id, `e()` its nickname, `g()` its profile image URL.
// UserAdapter lets the layer's Gson write and read a user as that same JSON.
package com.sendbird.android.user

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

open class User(val context: ConnectionManager?, json: JsonObject) {
    val userId: String = json.get("user_id")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    var nickname: String = json.get("nickname")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        private set
    var profileUrl: String = json.get("profile_url")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        private set
    val metaData: Map<String, String> = json.get("metadata")?.takeIf { it.isJsonObject }?.asJsonObject
        ?.entrySet()?.associate { it.key to it.value.asString }.orEmpty()

    fun h(): String = userId

    /** Short forms of the nickname and the profile image URL. */
    fun e(): String = nickname
    fun g(): String = profileUrl

    /** Takes the nickname and profile image of a newer copy of this user. */
    fun n(user: User) {
        nickname = user.nickname
        profileUrl = user.profileUrl
    }

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)
        if (metaData.isNotEmpty()) {
            add("metadata", JsonObject().also { m -> metaData.forEach { (k, v) -> m.addProperty(k, v) } })
        }
    }

    override fun equals(other: Any?): Boolean = other is User && other.javaClass == javaClass && other.userId == userId

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "User(userId='$userId', nickname='$nickname')"

    class UserAdapter : JsonSerializer<User>, JsonDeserializer<User> {
        override fun serialize(src: User, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = src.toJson()

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): User =
            User(null, json.asJsonObject)
    }
}
