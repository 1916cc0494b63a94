/*
 * Sets up the neighborhood overlay's bottom card for one overlay state. bind keeps the binding,
 * shows the overlay group and hides the hotspot group, inset card list and looking-for-favors
 * layout. It then either shows the mandatory vehicle-change notice with its button tied to the
 * change callback, or hands button setup and card content to the subclass hooks. runDurationHours
 * reads the kept binding, so it is meaningful only after bind has run.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.setClickAction
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayState
import app.databinding.NeighborhoodBottomCardBinding
import app.databinding.NeighborhoodOverlayBinding

abstract class BottomSheetBuilder(private val overlayEvent: NeighborhoodOverlayState, private val changeVehicleOnClick: (() -> Unit)?) {
    open val isCTAButtonVisible = true
    private fun bindCtaClick(cta: Button) {
        cta.setClickAction {
            changeVehicleOnClick?.invoke()
        }
    }

    /**
     * Stored so runDurationHours can reach the run-duration view later; it stays null until bind
     * is called.
     */
    private var binding: NeighborhoodOverlayBinding? = null
    open fun bind(context: Context, binding: NeighborhoodOverlayBinding) {
        this.binding = binding
        binding.overlayGroup.visibility = View.VISIBLE
        binding.overlayNeighborhoodHotspotGroup.visibility = View.GONE
        binding.overlayInsetCardListLayout.neighborhoodInsetCardList.visibility = View.GONE
        binding.overlayNeighborhoodLookingForFavorsLayout.visibility = View.GONE
        binding.overlayBottomCardLayout.run {
            // A vehicle change is required: show the mandatory notice and route the CTA to the change handler
            if (overlayEvent.showInvalidVehicle && changeVehicleOnClick != null) {
                addBottomCardCell(
                    resources = context.resources,
                    title = context.getString(R.string.runner_my_activity_bottom_sheet_mandatory_title),
                    body = context.getString(R.string.runner_my_activity_bottom_sheet_mandatory_subtitle),
                    icon = R.drawable.ic_action_lock_hotspot,
                )
                neighborhoodBottomCardButton.isVisible = true
                neighborhoodBottomCardRunDuration.isVisible = false
                neighborhoodBottomCardButton.text = getStringRes(context, R.string.runner_my_activity_bottom_sheet_button2)
                // The callback is known to be non-null here, so a click on this button always
                // reaches it.
                bindCtaClick(neighborhoodBottomCardButton)
            } else {
                // Visibility and behaviour here come from the subclass overrides; setupBottomCard
                // runs last, so it can change anything set just above.
                neighborhoodBottomCardButton.isVisible = isCTAButtonVisible
                neighborhoodBottomCardRunDuration.isVisible = isRunDurationVisible
                neighborhoodBottomCardButton.text = getStringRes(context, R.string.runner_fav_mode_go_online)
                setupCta(neighborhoodBottomCardButton)
                setupBottomCard(context, binding.overlayBottomCardLayout)
            }
        }
    }

    abstract fun setupCta(cta: Button)
    abstract fun setupBottomCard(context: Context, bottomCardLayout: NeighborhoodBottomCardBinding)
    abstract val isRunDurationVisible: Boolean
    /**
     * The default is a plain resource lookup; subclasses may override it to supply other button
     * labels.
     */
    open fun getStringRes(context: Context, @StringRes resource: Int): String {
        return context.getString(resource)
    }

    /**
     * Yields 0 before bind or whenever any view in the chain is null.
     */
    protected val runDurationHours: Int
        get() = binding?.overlayBottomCardLayout?.neighborhoodBottomCardRunDuration?.numHours ?: 0

}
