// Stand-in for the chat SDK's open-channel participant (com.sendbird.android.user.Participant); its
// ParticipantAdapter reads and writes it for Gson.
package com.sendbird.android.user

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class Participant(context: ConnectionManager?, json: JsonObject) : User(context, json) {
    class ParticipantAdapter : JsonSerializer<Participant>, JsonDeserializer<Participant> {
        override fun serialize(src: Participant, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = src.toJson()

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Participant =
            Participant(null, json.asJsonObject)
    }
}
