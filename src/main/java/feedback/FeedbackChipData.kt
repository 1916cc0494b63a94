/*
 * Immutable chip record with string id, description, comment flag and selection flag.
 */
package feedback

data class FeedbackChipData(
  val id: String,
  val description: String,
  val hasComment: Boolean,
  val isSelected: Boolean
)
