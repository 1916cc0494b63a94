package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName
import resources.ContactTypeIds
import java.io.Serializable

/**
 * An option for getting in contact.
 * @property type Method of contact
 * @property title Display name of this contact option
 * @property metadata Additional details about the contact option
 * @property imageUrl URL to an image that represents this Contact Option
 */
data class ContactOption(
	val type: Type?,
	val title: String,
	val metadata: Metadata?,
	@SerializedName(value = "image_url")
	val imageUrl: String?,
	val body: String?,
	@SerializedName(value = "phone_number")
	val phoneNumber: String?,
	@SerializedName(value = "email_address")
	val emailAddress: String?,
	val subject: String?,
	@SerializedName(value = "web_url")
	val webUrl: String?,
	val chat: ChatMessage?
) : Serializable {

	val displayTitle: String get() = this.title

	val contactType: Type? get() = this.type

	enum class Type(private val str: String,
	val id: Int) {
		@SerializedName(value = "call")
		CALL("call", ContactTypeIds.call),

		@SerializedName(value = "chat")
		CHAT("chat", ContactTypeIds.chat),

		@SerializedName(value = "email")
		EMAIL("email", ContactTypeIds.email),

		@SerializedName(value = "help")
		HELP("help", ContactTypeIds.help),

		@SerializedName(value = "sms")
		SMS("sms", ContactTypeIds.sms),

		@SerializedName(value = "web")
		WEB("web", ContactTypeIds.web);


		/**
		 * Prints the wire string, so CALL prints as "call", not "CALL".
		 */
		override fun toString(): String {
			return this.str
		}
	}
}
