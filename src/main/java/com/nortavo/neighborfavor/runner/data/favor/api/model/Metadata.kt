/*
 * Carries the favor id read from the JSON key favor_id.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

data class Metadata(
	@SerializedName(value = "favor_id")
	var favorId: String
)
