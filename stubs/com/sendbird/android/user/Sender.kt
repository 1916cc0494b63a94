// Stand-in for the chat SDK's message sender (com.sendbird.android.user.Sender): the user who sent a
// message, as written in the message's "user" JSON; SenderAdapter reads and writes it for Gson.
package com.sendbird.android.user

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class Sender(context: ConnectionManager?, json: JsonObject) : User(context, json) {
    companion object {
        /** The current user as the sender of a message it is about to send, with its role in the channel. */
        @JvmStatic
        fun fromUser(user: User?, role: String): Sender? =
            user?.let { Sender(it.context, it.toJson().apply { addProperty("role", role) }) }
    }

    class SenderAdapter : JsonSerializer<Sender>, JsonDeserializer<Sender> {
        override fun serialize(src: Sender, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = src.toJson()

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Sender =
            Sender(null, json.asJsonObject)
    }
}
