/*
 * Holds one action read from JSON by ActionsJsonAdapter: a title, an action type, optional contact
 * options and two optional URLs.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.core

import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Actions(
	val title: String?,
	val type: ActionType?,
	@Json(name = "contact_options")
	val contactOptions: List<ContactOption>? = null,
	val url: String? = null,
	@Json(name = "callback_url")
	val callbackUrl: String? = null
) : Serializable {
	val displayTitle get() = title

	val actionType get() = type

	constructor(title: String?, type: ActionType?) : this(title, type, null, null, null)
	/**
	 * Builds an action with only a title, so type and the three defaulted fields are null.
	 */
	constructor(title: String?) : this(title, null, null, null, null)
}
