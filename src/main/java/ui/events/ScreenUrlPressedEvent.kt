/*
 * Analytics events for tips-and-tricks and runner-ratings link presses, each carrying a screenId.
 */
package ui.events

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsEvent

sealed interface ScreenUrlPressedEvent : AnalyticsEvent {

  val screenId: String

  data class TipsTricksUrlPressed(
    override val screenId: String,
  ) : ScreenUrlPressedEvent

  data class RunnerRatingsUrlPressed(
    override val screenId: String,
  ) : ScreenUrlPressedEvent
}
