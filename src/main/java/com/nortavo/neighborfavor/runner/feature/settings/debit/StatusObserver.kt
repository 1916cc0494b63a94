/*
 * Watches the result of submitting the verification code and drives both the fragment and the
 * loader's end screen. onContent reacts to the outcome: success records a session start and moves
 * the flow to its finish step, an error goes to the fragment's handleError, and loading or
 * vendor-error states do nothing. mapError separately turns success or error into a TerminalState
 * of icon and text, and yields null for the other states.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import androidx.lifecycle.Lifecycle
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.LoadState.ErrorState
import com.nortavo.neighborfavor.runner.model.LoadState.LoadingState
import com.nortavo.neighborfavor.runner.model.LoadState.SuccessState
import com.nortavo.neighborfavor.runner.model.LoadState.VndErrorState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader

internal class StatusObserver(
    private val fragment: VerifyAuthenticationCodeFragment,
    statefulLoader: OverlayStatefulLoader,
    lifecycle: Lifecycle,
    loadingText: String?
) : StatefulLoaderObserver<Any?>(statefulLoader, lifecycle, loadingText ?: "") {

    override fun onContent(response: LoadState<*>) {
        when (response) {
            is SuccessState<*> -> {
                // The session start is tracked before onMoveToFinish hands control to the host
                // listener.
                fragment.sendSessionStart()
                fragment.fragmentListener.onMoveToFinish()
            }
            is ErrorState -> {
                fragment.handleError(response.error.parseErrorResponse())
            }
            is LoadingState -> {
                // No-OP
            }
            is VndErrorState -> {
                // No-OP
            }
        }
    }

    override fun mapError(response: LoadState<*>): TerminalState? {
        when (response) {
            is SuccessState<*> -> {
                return TerminalState(R.drawable.ic_wrap_up_regular, fragment.getString(R.string.congrats_title))
            }
            is ErrorState -> {
                // The parsed error's message is shown when present; otherwise the generic oops
                // title is used, including when parsing gives null.
                response.error.parseErrorResponse()?.message?.let {
                    return TerminalState(R.drawable.ic_no_results_regular, it)
                } ?: return TerminalState(R.drawable.ic_no_results_regular, fragment.getString(R.string.alert_title_oops))
            }
            is LoadingState -> {
                // No-op
            }
            is VndErrorState -> {
                // No-op
            }
        }

        return null
    }
}
