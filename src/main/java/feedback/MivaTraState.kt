/*
 * Immutable state holding a rating with its maximum, descriptive texts, a list of feedback chips
 * and comment fields.
 */
package feedback

data class MivaTraState(
  val rating: Int,
  val maxRating: Int,
  val ratingDescription: String,
  val feedbackHeader: String,
  val feedbackChips: List<FeedbackChipData>,
  val isCommentsEnabled: Boolean,
  val comment: String,
  val charCountdown: String
)
