/*
 * Lays out a rating screen as a column with a close button at the top, a scrolling MivaTraView in
 * the middle and a CTA button at the bottom. Each user action is passed unchanged to the caller's
 * callbacks. The title, subtitle, state, CTA text and enabled flag go straight into the child
 * views.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.designsystem.component.BlueCTA
import feedback.FeedbackChipData
import feedback.MivaTraState
import mivatra.MivaTraView

/**
 * Holds no state except scroll position. The caller must apply rating, chip and comment changes to
 * mivaTraState, or the view will not update.
 */
@Composable
fun MivaTraGroup(
  title: String,
  subtitle: String,
  mivaTraState: MivaTraState,
  ctaTitle: String,
  isCTAEnabled: Boolean,
  onRatingChange: (rating: Int) -> Unit,
  onFeedbackChipListChange: (feedbackChipDataList: List<FeedbackChipData>) -> Unit,
  onCommentChange: (comment: String) -> Unit,
  onCTAClicked: () -> Unit,
  onCloseClicked: () -> Unit
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    IconButton(
      onClick = onCloseClicked,
      content = MivaTraComposables.placeholderIconLambda
    )
    // weight(1f) gives this scrolling column the height left over after the close button and the
    // CTA. The CTA therefore stays at the bottom while long content scrolls, provided the outer
    // Column has a bounded height.
    Column(
      modifier = Modifier
        .verticalScroll(rememberScrollState())
        .weight(1f, fill = true)
    ) {
      MivaTraView(
        title = title,
        subtitle = subtitle,
        mivaTra = mivaTraState,
        onRatingChange = onRatingChange,
        onFeedbackChipListChange = onFeedbackChipListChange,
        onCommentChange = onCommentChange
      )
    }
    BlueCTA(
      modifier = Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 15.dp),
      text = ctaTitle,
      isEnabled = isCTAEnabled,
      onClick = onCTAClicked
    )
  }
}
