/*
 * Turns a Gson object into an option id and vote count, logging invalid fields.
 */
package vote.channel

import app.chat.log.Logger
import app.json.getLongOrDefault
import com.google.gson.JsonObject

data class UpdatedVoteCount(
    val optionId: Long,
    val voteCount: Long,
) {
    companion object {
        /**
         * Returns null only for null input. A field that reads as -1 is still used, so the result
         * can hold -1.
         */
        fun fromJson(jsonObject: JsonObject?): UpdatedVoteCount? {
            if (jsonObject == null) {
                Logger.devFormatted("jsonObject is null")
                return null
            }

            val optionId = jsonObject.getLongOrDefault("option_id", -1L)
            // A stored option_id of -1 looks the same as the fallback and is logged too.
            if (optionId == -1L) {
                Logger.devFormatted("optionId is invalid. jsonObject=$jsonObject")
            }

            val voteCount = jsonObject.getLongOrDefault("vote_count", -1L)
            if (voteCount == -1L) {
                Logger.devFormatted("voteCount is invalid. jsonObject=$jsonObject")
            }

            // The object is built even after a warning, so callers must check for -1 themselves.
            return UpdatedVoteCount(
                optionId = optionId,
                voteCount = voteCount,
            )
        }
    }
}
