/*
 * Holds a document and a minimum birthday as private strings that only reflective deserialization
 * can set.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

/**
 * Identity requirements, filled in by Gson.
 */
class IdentityRequirements {
	@SerializedName(value = "document")
	private var document: String? = null

	@SerializedName(value = "minimum_birthday")
	private var minimumBirthday: String? = null
}
