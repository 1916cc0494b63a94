/*
 * Turns the runState of an ErrorOverlayEvent into one bottom card in the neighborhood overlay.
 * render first resets the views that every case shares, then dispatches on runState to one show
 * method per error state. Each show method sets the card's action button, either hiding it or
 * giving it text and the Callbacks method that a tap fires. It then adds one cell with a title, an
 * optional body and the blue info icon. States without a show method hide overlayGroup, and apart
 * from its constructor arguments the builder keeps no state.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.Manifest
import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import androidx.core.view.isVisible
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.ErrorOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import com.nortavo.neighborfavor.runner.views.CustomTypefaceSpan
import app.databinding.NeighborhoodBottomCardBinding
import app.databinding.NeighborhoodOverlayBinding

class NeighborhoodBottomCardBuilder(private val overlayEvent: ErrorOverlayEvent,
                                     private val callbacks: Callbacks) {

    /**
     * These are the click targets for the card button; each tap calls exactly one of these
     * methods, and what it does is left to the implementer.
     */
    interface Callbacks {
        fun onBatteryClick()
        fun onLocationClick()
        fun onMockLocationClick()
        fun onRetry()

        fun onSettingsClick()
    }

    fun render(context: Context, binding: NeighborhoodOverlayBinding) {
        // overlayGroup is shown up front so every handled state starts visible, and only the else
        // branch turns it off again.
        binding.overlayGroup.isVisible = true
        binding.overlayNeighborhoodHotspotGroup.isVisible = false
        binding.overlayBottomCardLayout.neighborhoodBottomCardClose.isVisible = false
        binding.overlayInsetCardListLayout.neighborhoodInsetCardList.isVisible = false
        binding.overlayBottomCardLayout.neighborhoodBottomCardClose.isVisible = false
        binding.overlayBottomCardLayout.neighborhoodBottomCardRunDuration.isVisible = false
        val bottomCard: NeighborhoodBottomCardBinding = binding.overlayBottomCardLayout
        // Of the ten handled states, only the mock-location case also receives the overlay
        // binding, because it is the only one that hides the looking-for-favors layout.
        when (overlayEvent.runState) {
            RunState.ERROR_MOCKING_LOCATION -> showMockingLocationCard(bottomCard, context, binding)
            RunState.ERROR_STATE_OUT_OF_MARKET -> showOutOfMarketCard(bottomCard, context)
            RunState.ERROR_RUNNER_DEACTIVATED -> showDeactivatedCard(bottomCard, context)
            RunState.ERROR_STATE_LOCATION_PERMISSION -> showLocationPermissionCard(bottomCard, context)
            RunState.ERROR_STATE_HAS_NO_LOCATION -> showNoLocationCard(bottomCard, context)
            RunState.ERROR_STATE_PRECISE_LOCATION_PERMISSION -> showPreciseLocationCard(bottomCard, context)
            RunState.ERROR_BATTERY_OPTIMIZED -> showBatteryOptimizedCard(bottomCard, context)
            RunState.ERROR_STATE_PERMISSIONS -> showPermissionsCard(bottomCard, context)
            RunState.ERROR_SERVER_ERROR -> showServerErrorCard(bottomCard, context)
            RunState.ERROR_RUNNER_UNABLE_TO_CLOCK_IN -> showClockInErrorCard(bottomCard, context)
            else -> {
                // Any runState not listed above, including non-error states, leaves the overlay
                // hidden, and no cell is added.
                binding.overlayGroup.isVisible = false
            }
        }
    }

    private fun showMockingLocationCard(bottomCard: NeighborhoodBottomCardBinding, context: Context,
                                        overlayBinding: NeighborhoodOverlayBinding) {
        overlayBinding.overlayNeighborhoodLookingForFavorsLayout.isVisible = false
        bottomCard.neighborhoodBottomCardButton.apply {
            isVisible = true
            text = context.getText(R.string.enable_location_settings)
            setOnClickListener {
                callbacks.onMockLocationClick()
            }
        }
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.status_monitor_mock_location_issue_title),
            body = context.getString(R.string.status_monitor_mock_location_issue_body),
            icon = R.drawable.ic_info_circle_blue)
    }

    private fun showOutOfMarketCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.isVisible = false
        bottomCard.addBottomCardCell(
            context.resources,
            context.getString(R.string.status_monitor_outofmarket_title),
            body = context.getString(R.string.status_monitor_outofmarket_body, overlayEvent.marketName ?: ""),
            icon = R.drawable.ic_info_circle_blue
        )
    }

    /**
     * The deactivated, server-error and out-of-market cards hide the button, so the user has no
     * action to take from them.
     */
    private fun showDeactivatedCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.isVisible = false
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.status_monitor_deactivated_title),
            icon = R.drawable.ic_info_circle_blue)
    }

    private fun showClockInErrorCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.apply {
            isVisible = true
            text = context.getText(R.string.settings_title)
            setOnClickListener {
                callbacks.onSettingsClick()
            }
        }
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.status_monitor_onclock_error),
            icon = R.drawable.ic_info_circle_blue)
    }

    /**
     * The location-permission, precise-location and general-permissions cards all route their
     * button to onRetry, and only their labels and titles differ.
     */
    private fun showLocationPermissionCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.apply {
            isVisible = true
            text = context.getText(R.string.enable_location_services)
            setOnClickListener {
                callbacks.onRetry()
            }
        }
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.status_monitor_location_permission_title),
            icon = R.drawable.ic_info_circle_blue)
    }

    private fun showNoLocationCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.apply {
            isVisible = true
            text = context.getText(R.string.enable_location_settings)
            setOnClickListener {
                callbacks.onLocationClick()
            }
        }
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.status_monitor_location_services_title),
            icon = R.drawable.ic_info_circle_blue)
    }

    private fun showPreciseLocationCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.apply {
            isVisible = true
            text = context.getText(R.string.enable_precise_location)
            setOnClickListener {
                callbacks.onRetry()
            }
        }
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.status_monitor_precise_location_title),
            icon = R.drawable.ic_info_circle_blue)
    }

    private fun showBatteryOptimizedCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.apply {
            isVisible = true
            text = context.getText(R.string.manage_task_preferences)
            setOnClickListener {
                callbacks.onBatteryClick()
            }
        }
        // The cast needs the resource to contain markup, since getText returns a SpannedString
        // only for styled text. The Annotation spans read below come from that markup.
        val spanText = context.getText(R.string.allow_background_tap_runners_info) as SpannedString
        // SpannedString cannot take new spans, so a mutable copy is made. Its characters match the
        // original, so span positions taken from spanText apply unchanged to text.
        val text = SpannableString(spanText)
        val customFont = context.resources.getFont(R.font.font_family_caption)
        // Text annotated with font="title" gets the caption font
        spanText.getSpans(0,spanText.length, Annotation::class.java).forEach {
            // Both the key and the value must match. Other annotations are ignored, and the copy
            // keeps them as they were.
            if (it.key == "font" && it.value == "title") {
                text.setSpan(
                    CustomTypefaceSpan(customFont),
                    spanText.getSpanStart(it),
                    spanText.getSpanEnd(it),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Unlike the other cards, this body is a styled CharSequence rather than a String, so the
        // added caption-font spans reach the cell.
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.allow_background_tap_runners_title)
            , body = text, icon = R.drawable.ic_info_circle_blue)
    }

    private fun showServerErrorCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.isVisible = false
        bottomCard.addBottomCardCell(context.resources, context.getString(R.string.got_an_error),
            icon = R.drawable.ic_info_circle_blue)
    }

    private fun showPermissionsCard(bottomCard: NeighborhoodBottomCardBinding, context: Context) {
        bottomCard.neighborhoodBottomCardButton.apply {
            isVisible = true
            text = context.getText(R.string.manage_permissions)
            setOnClickListener {
                callbacks.onRetry()
            }
        }
        bottomCard.addBottomCardCell(context.resources, getPermissionMessage(context), icon = R.drawable.ic_info_circle_blue)
    }

    // Message for the first missing permission, empty if none is known
    private fun getPermissionMessage(context: Context): String {
        // Only the first missing permission picks the message. For example, a list of [CAMERA,
        // CALL_PHONE] yields the scan-barcodes title. A null or empty list, or a first entry other
        // than CALL_PHONE or CAMERA, falls through to the final return.
        val requiredPermissions = PermissionUtils.getMissingPermissions(context)
        if (requiredPermissions != null && requiredPermissions.isNotEmpty()) {
            when (requiredPermissions[0]) {
                Manifest.permission.CALL_PHONE -> {
                    return context.getString(R.string.status_monitor_call_numbers_permission_title)
                }
                Manifest.permission.CAMERA -> {
                    return context.getString(R.string.status_monitor_scan_barcodes_permission_title)
                }
            }
        }
        return ""
    }
}
