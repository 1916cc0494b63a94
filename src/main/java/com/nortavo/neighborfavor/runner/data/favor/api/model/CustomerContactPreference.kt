package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How a Customer prefers to be contacted.
 * @property contactType Preferred method of contact
 * @property message Message that goes with this preference
 * @property iconUrl URL to an icon that represents this preference
 */

@JsonClass(generateAdapter = true)
data class CustomerContactPreference(
	@Json(name = "contact_type")
	val contactType: ContactType,
	val message: String?,
	@Json(name = "icon_url")
	val iconUrl: String?
) {
	/**
	 * @property RUNNER_JUDGMENT Left to the Runner's judgment
	 * @property CALL Contact the Customer over a phone call
	 * @property TEXT Contact the Customer over text message
	 */
	@JsonClass(generateAdapter = false)
	enum class ContactType(val analyticsName: String) {
		/**
		 * Moshi matches JSON values against constant names, not analyticsName. RUNNER_JUDGMENT is
		 * only reported as best_choice.
		 */
		RUNNER_JUDGMENT("best_choice"),
		CALL("call"),
		TEXT("text"),
	}
}
