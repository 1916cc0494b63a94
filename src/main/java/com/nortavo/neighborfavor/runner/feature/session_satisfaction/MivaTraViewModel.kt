/*
 * Holds the Compose state for a rating-and-feedback screen, driven by a MivaTraResponse handed in
 * through updateResponse. Choosing a rating loads that rating's description, header and tag chips
 * and enables the call to action. Chip changes decide whether the comment box is active, and
 * comment edits are capped at MaxChars. Submitting builds a request from the chosen rating id, the
 * selected chip ids and the comment, and sends it to the repository in a coroutine on appScope.
 * Creating the view model first clears a stored ended session status.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.flow.CoroutineLauncher
import app.session.satisfaction.MivaTraRequest
import app.session.satisfaction.MivaTraResponse
import app.session.satisfaction.MivaTraTag
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors
import com.nortavo.neighborfavor.runner.utils.LogHelper
import feedback.FeedbackChipData
import feedback.MivaTraState
import java.util.concurrent.CancellationException

class MivaTraViewModel(
  private val mivaTraRepository: MivaTraRepository,
  private val appScope: DispatcherScope,
  sessionStatusInteractors: SessionStatusInteractors,
) : ViewModel() {
  var mivaTraResponse: MivaTraResponse? = null
    private set
  var subtitle: String by mutableStateOf("")
    private set
  /**
   * Runs while mivaTraResponse is still null, so the state starts from the null branch (maxRating
   * 0, countdown "0") until updateResponse is called.
   */
  var mivaTraState: MivaTraState by
    mutableStateOf(initialState(mivaTraResponse))
    private set
  var ctaTitle: String by mutableStateOf("")
    private set
  var isCTAEnabled: Boolean by mutableStateOf(false)
    private set

  init {
    // Done once per view model, so a session stored as END is reset to NONE whenever this screen's
    // view model is created.
    sessionStatusInteractors.resetIfEnded()
  }

  private fun initialState(response: MivaTraResponse?): MivaTraState {
    return if (response != null) {
      MivaTraState(
        rating = 0,
        maxRating = response.ratings.size,
        ratingDescription = "\u2014",
        feedbackHeader = "",
        feedbackChips = emptyList(),
        isCommentsEnabled = false,
        comment = "",
        charCountdown = "$MaxChars",
      )
    } else {
      MivaTraState(
        rating = 0,
        maxRating = 0,
        ratingDescription = "\u2014",
        feedbackHeader = "",
        feedbackChips = emptyList(),
        isCommentsEnabled = false,
        comment = "",
        charCountdown = "0",
      )
    }
  }

  /**
   * Counts down from the 280 limit, e.g. a 30-character comment gives "250".
   */
  private fun charCountdownFor(comment: String): String {
    return (MaxChars - comment.length).toString()
  }

  private fun toFeedbackChips(tags: List<MivaTraTag>): List<FeedbackChipData> {
    return tags.map { tag ->
      FeedbackChipData(
        id = tag.id,
        description = tag.name,
        hasComment = tag.hasComment,
        isSelected = false,
      )
    }
  }

  /**
   * Returns null both when no response is loaded and when no rating entry matches, e.g. the
   * initial rating of 0.
   */
  private fun ratingId(rating: Int): String? {
    val ratingItems = mivaTraResponse?.ratings ?: return null
    return ratingItems.firstOrNull { ratingItem -> ratingItem.rating == rating }?.id
  }

  private fun selectedChipIds(feedbackChips: List<FeedbackChipData>): List<String> {
    return feedbackChips.filter { chip -> chip.isSelected }.map { chip -> chip.id }
  }

  private fun buildRequest(): MivaTraRequest? {
    val id = ratingId(mivaTraState.rating)
    if (id == null) {
      LogHelper.log(TAG, "No rating is selected")
      return null
    }

    val feedbackChipIds = selectedChipIds(mivaTraState.feedbackChips)
    // An empty comment is sent as null rather than as an empty string.
    val comment = mivaTraState.comment.ifEmpty { null }

    return MivaTraRequest(id, feedbackChipIds, comment)
  }

  /**
   * Discards any rating, chips and comment in progress; the call to action stays disabled until
   * selectRating succeeds.
   */
  fun updateResponse(response: MivaTraResponse?) {
    mivaTraResponse = response
    mivaTraState = initialState(response)
    subtitle = response?.shift?.toString() ?: ""
    ctaTitle = response?.cta?.title ?: ""
    isCTAEnabled = false
  }

  fun onFeedbackChipsChanged(feedbackChips: List<FeedbackChipData>) {
    // The comment is kept only while at least one selected chip has hasComment; otherwise it is
    // cleared and the countdown returns to "280".
    val selectedCommentChip = feedbackChips.any { chip -> chip.isSelected && chip.hasComment }
    val comment = if (selectedCommentChip) mivaTraState.comment else ""
    mivaTraState =
      mivaTraState.copy(
        feedbackChips = feedbackChips,
        isCommentsEnabled = selectedCommentChip,
        comment = comment,
        charCountdown = charCountdownFor(comment),
      )
  }

  fun onSubmitSelected() {
    with(CoroutineLauncher) {
      // The request is built inside the coroutine, so it reflects the state when the coroutine
      // runs, on the injected appScope rather than a view-model scope.
      appScope.launch {
        try {
          val request = buildRequest() ?: return@launch
          mivaTraRepository.submitOptions(request)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          LogHelper.logThrowable(TAG, e)
        }
      }
    }
  }

  fun selectRating(rating: Int) {
    val ratings = mivaTraResponse?.ratings ?: return
    // A rating value not in the response leaves the state and the call-to-action flag unchanged.
    val ratingData = ratings.firstOrNull { ratingObj -> ratingObj.rating == rating } ?: return
    mivaTraState =
      mivaTraState.copy(
        rating = ratingData.rating,
        ratingDescription = ratingData.description,
        feedbackHeader = ratingData.header,
        feedbackChips = toFeedbackChips(ratingData.tags),
        isCommentsEnabled = false,
        comment = "",
        charCountdown = charCountdownFor(""),
      )
    isCTAEnabled = true
  }

  fun onCommentChanged(comment: String) {
    // An edit longer than 280 characters is dropped whole, so a 300-character paste leaves the
    // previous comment in place.
    if (MaxChars >= comment.length) {
      mivaTraState =
        mivaTraState.copy(comment = comment, charCountdown = charCountdownFor(comment))
    }
  }

  companion object {
    private const val MaxChars = 280
    private val TAG = MivaTraViewModel::class.simpleName
  }
}
