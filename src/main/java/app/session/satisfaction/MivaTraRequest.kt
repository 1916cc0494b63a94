/*
 * JSON request body pairing the chosen rating option with the selected tag ids and an optional
 * comment.
 */
package app.session.satisfaction

import com.google.gson.annotations.SerializedName

data class MivaTraRequest(
    @SerializedName("rating_option_id")
    val ratingId: String,
    @SerializedName("tag_ids")
    val tagIds: List<String>,
    val comment: String?
)
