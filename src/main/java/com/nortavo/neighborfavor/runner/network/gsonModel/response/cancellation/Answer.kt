/*
 * Holds one cancellation answer read from JSON; its questions nest more Questions, so answers and
 * questions form a recursive tree.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Answer(@SerializedName("button_type") val buttonType: String, val id: String, val questions: List<Questions>, val title: String, val type: String): Serializable
