/*
 * Turns deposit request states into the overlay loader's result and the fragment's follow-up. A
 * success shows a success terminal state and reports completion to the host. A VndErrorState
 * without warnings shows its message as a warning terminal state, while one with warnings shows
 * the first warning's announcement instead.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay

import androidx.lifecycle.Lifecycle
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.showActions
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader

/**
 * Observer for the deposit request state that handles the various API responses associated with it.
 */
class OverlayResponseObserver(
    private val fragment: InstantPayFragment,
    stateLoader: OverlayStatefulLoader,
    lifecycle: Lifecycle,
    loadingText: String,
) : StatefulLoaderObserver<Unit>(stateLoader, lifecycle, loadingText) {

    override fun mapError(response: LoadState<out Unit>): TerminalState? = when (response) {
        is LoadState.SuccessState -> {
            TerminalState(
                R.drawable.ic_big_success,
                fragment.getString(R.string.on_demand_earnings_success),
            )
        }

        is LoadState.VndErrorState -> {
            val vndError = response.error
            // Errors carrying warnings get no terminal state here because onContent presents the
            // warning itself.
            if (vndError == null || vndError.hasWarnings()) {
                null
            } else {
                TerminalState(
                    R.drawable.ic_big_warning,
                    vndError.message,
                )
            }
        }

        else -> null
    }

    override fun onContent(response: LoadState<out Unit>) {
        when (response) {
            is LoadState.VndErrorState -> {
                val warning = response.error.firstWarning
                warning?.also {
                    // The announcement's actions are shown in the fragment's context, and the
                    // warning id goes to analytics.
                    it.announcement?.also { announcement ->
                        announcement.showActions(fragment.requireContext())
                    }
                    fragment.showWarning(it.id)
                }
            }

            is LoadState.SuccessState -> {
                // Marks the deposit so the fragment's next resume reports completion instead of
                // reloading.
                fragment.didDeposit = true
                fragment.fragmentListener?.onDepositComplete()
            }

            is LoadState.ErrorState -> return

            is LoadState.LoadingState -> return
        }
    }
}
