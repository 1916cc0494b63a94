/*
 * Groups composable lambdas for the rating view: a close icon that MivaTraGroup reuses, a
 * MivaTraGroup filled with fixed values, and that group drawn inside RunnerBackground.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.designsystem.component.RunnerBackground
import feedback.MivaTraState
import theme.TuxedoTheme

object MivaTraComposables {
  /**
   * Shared as the close button's content in MivaTraGroup; the close string is passed
   * as the icon's content description.
   */
  val placeholderIconLambda = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.x), stringResource(
        id = R.string.close
      ), tint = TuxedoTheme.colors.foregroundTint
    )
  }

  /**
   * Every callback here does nothing, so rating, chip and comment input never changes the fixed
   * MivaTraState. The four trailing positional lambdas bind in order to onFeedbackChipListChange,
   * onCommentChange, onCTAClicked and onCloseClicked.
   */
  val sessionDialogLambda = @Composable {
    MivaTraGroup(
      title = "Rate your experience",
      subtitle = "27 min • \$14.67",
      mivaTraState = MivaTraState(0, 5, "\u2014", "", emptyList(), false, "", "140"),
      ctaTitle = "Submit",
      isCTAEnabled = true,
      onRatingChange = { },
      { },
      { },
      { },
      { }
    )
  }

  val componentPreviewLambda = @Composable {
    RunnerBackground(content = sessionDialogLambda)
  }
}
