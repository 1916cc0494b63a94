// Stand-in for the chat SDK's channel member (com.sendbird.android.user.Member): a user with its member
// state and operator flag from the channel's JSON; MemberAdapter reads and writes it for Gson.
package com.sendbird.android.user

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class Member(context: ConnectionManager?, json: JsonObject) : User(context, json) {
    val state: String = json.get("state")?.takeUnless { it.isJsonNull }?.asString ?: "joined"
    val isOperator: Boolean = json.get("role")?.takeUnless { it.isJsonNull }?.asString == "operator"
    var isBlockedByMe: Boolean = json.get("is_blocked_by_me")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        private set
    var isMuted: Boolean = json.get("is_muted")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        private set

    /** The member's state in the channel (short forms p, and w to set it). */
    var memberState: MemberState = MemberState.from(state)
        private set

    fun p(): MemberState = memberState

    fun w(state: MemberState) {
        memberState = state
    }

    fun s(blocked: Boolean) {
        isBlockedByMe = blocked
    }

    fun t(muted: Boolean) {
        isMuted = muted
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("state", memberState.value)
        addProperty("role", if (isOperator) "operator" else "")
    }

    class MemberAdapter : JsonSerializer<Member>, JsonDeserializer<Member> {
        override fun serialize(src: Member, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = src.toJson()

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Member =
            Member(null, json.asJsonObject)
    }
}
