/*
 * A Gson-mapped, Java-serializable chat payload holding a title, body, image link, phone number
 * and sendbird session. Its equality, hash and text form all read every one of these five fields.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChatMessage : Serializable {

    lateinit var title: String

    /**
     * Every lateinit field here must be set, normally by deserialization, before equals, hashCode
     * or toString runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var body: String

    /**
     * The JSON key "image" fills this field.
     */
    @SerializedName("image")
    private lateinit var imageUrl: String

    lateinit var phone: String

    lateinit var sendbird: SendbirdSession

    override fun equals(other: Any?): Boolean {
        // if other is the same instance as this
        if (this === other) {
            return true
        }

        // If other is a ChatMessage, check the equality of all the fields in this and other
        if (other !is ChatMessage) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (imageUrl != other.imageUrl) return false
        if (phone != other.phone) return false
        if (sendbird != other.sendbird) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order that equals checks them, multiplying by 31 each
        // step, so equal messages hash alike.
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + sendbird.hashCode()
        return result
    }

    override fun toString(): String {
        return "Chat(title=$title, body=$body, imageUrl=$imageUrl, phone=$phone, sendbird=$sendbird)"
    }
}
