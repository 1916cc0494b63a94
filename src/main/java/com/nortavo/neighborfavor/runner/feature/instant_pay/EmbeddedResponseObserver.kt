/*
 * Turns the instant pay load states into updates on InstantPayFragment. Both error states become
 * the same failure terminal state with a tap-to-refresh message. A success fills the fragment's
 * views, adapter and action button, and showing the loader hides the action button. The loader's
 * click listener is set only for error states and cleared for every other state, so only a failed
 * screen reloads when tapped.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay

import android.view.View
import androidx.lifecycle.Lifecycle
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.network.gsonModel.InstantPayDTO
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.EmbeddedStatefulLoader

/**
 * Observer for the instant pay payout state that handles the various API responses associated with it.
 */
class EmbeddedResponseObserver(
    private val fragment: InstantPayFragment,
    stateLoader: EmbeddedStatefulLoader,
    lifecycle: Lifecycle,
) : StatefulLoaderObserver<InstantPayDTO>(stateLoader, lifecycle) {

    override fun mapError(response: LoadState<out InstantPayDTO>): TerminalState? = when (response) {
        is LoadState.VndErrorState -> {
            // Only the first warning is reported to analytics, and only when it carries an id.
            response.error.firstWarning?.also {
                val id = it.id
                if (id != null) fragment.showWarning(id)
            }

            // Makes the failure screen tappable; the listener reloads instant pay for the current
            // user.
            fragment.embeddedStatefulLoader.setOnClickListener(fragment.reloadClickListener)

            TerminalState(
                R.drawable.ic_big_fail,
                fragment.getString(R.string.on_demand_earnings_failed_to_load_graphic_title),
                fragment.getString(R.string.general_tap_to_refresh),
            )
        }

        is LoadState.ErrorState -> {
            fragment.embeddedStatefulLoader.setOnClickListener(fragment.reloadClickListener)
            TerminalState(
                R.drawable.ic_big_fail,
                fragment.getString(R.string.on_demand_earnings_failed_to_load_graphic_title),
                fragment.getString(R.string.general_tap_to_refresh),
            )
        }

        else -> {
            // Other states produce no terminal state and drop the reload listener, so a tap on
            // loaded content does nothing.
            fragment.embeddedStatefulLoader.setOnClickListener(null)
            null
        }
    }

    override fun onContent(response: LoadState<out InstantPayDTO>) {
        if (response is LoadState.SuccessState) {
            val instantPayDTO: InstantPayDTO = response.data as InstantPayDTO
            fragment.loadBoltImage(instantPayDTO.iconUrl)
            fragment.paidTitle.text = instantPayDTO.title
            fragment.depositSpeedTooltip.text = instantPayDTO.subtitle
            fragment.instantPayAdapter.updateItems(instantPayDTO.lineItems, instantPayDTO.total, instantPayDTO.depositAccount)
            fragment.instantPayDisclaimer.text = instantPayDTO.disclaimer
            fragment.bindActionButton(instantPayDTO)
        }
    }

    /**
     * The button stays hidden until a successful response reaches bindActionButton, which makes it
     * visible again.
     */
    override fun onLoadingShown() {
        fragment.actionButton.visibility = View.GONE
    }
}
