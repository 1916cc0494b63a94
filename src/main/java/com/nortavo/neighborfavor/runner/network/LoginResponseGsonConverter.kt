/*
 * Builds a LoginResponse from one flat JSON object. The whole object is deserialized as User2, and
 * the login token is read from its favorToken key.
 */
package com.nortavo.neighborfavor.runner.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.nortavo.neighborfavor.runner.extensions.getString
import login.LoginResponse
import user.User2
import java.lang.reflect.Type

class LoginResponseGsonConverter : JsonDeserializer<LoginResponse> {

    companion object {
        private const val KEY_TOKEN = "favorToken"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoginResponse {
        val obj = json.asJsonObject

        // The same object is passed on, so whatever adapter Gson has registered for User2 decides
        // how the user fields are found.
        val user: User2 = context.deserialize(obj, User2::class.java)
        // A missing token becomes an empty string rather than null.
        val token = obj.getString(KEY_TOKEN, "") ?: ""

        return LoginResponse(user, token)
    }
}
