// Stand-in for the chat SDK's restricted user (com.sendbird.android.user.RestrictedUser): a banned or muted
// user with its restriction; RestrictedUserAdapter reads and writes it for Gson ("restriction_type").
package com.sendbird.android.user

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class RestrictedUser(context: ConnectionManager?, json: JsonObject, val restrictionType: RestrictionType) :
    User(context, json) {

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("restriction_type", restrictionType.value)
    }

    class RestrictedUserAdapter : JsonSerializer<RestrictedUser>, JsonDeserializer<RestrictedUser> {
        override fun serialize(src: RestrictedUser, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            src.toJson()

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RestrictedUser {
            val obj = json.asJsonObject
            val type = RestrictionType.from(obj.get("restriction_type")?.takeUnless { it.isJsonNull }?.asString)
                ?: RestrictionType.MUTED
            return RestrictedUser(null, obj, type)
        }
    }
}
