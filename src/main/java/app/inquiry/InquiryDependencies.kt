/*
 * Declares the shared services an inquiry needs: config, analytics, view registry, API client,
 * error reporting, overlay control, and a Coil ImageLoader exposed as dialogFactory.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package app.inquiry

import analytics.AnalyticsTracker
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.internal.j_2
import config.InquiryConfig
import coil.ImageLoader
import overlay.OverlayController

interface InquiryDependencies {
  val inquiryConfig: InquiryConfig
  val dialogFactory: ImageLoader
  val analyticsTracker: AnalyticsTracker
  val viewRegistry: ViewRegistry
  val apiClient: j_2
  val errorReportingManager: ErrorReportingManager
  val overlayController: OverlayController
}
