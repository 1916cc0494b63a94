/*
 * Relays failures from the code-request stream back to the fragment: an observed ErrorState has
 * its error parsed into an ErrorResponse and passed to handleError, and every other state is left
 * alone.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import androidx.lifecycle.Lifecycle
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.LoadState.ErrorState
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader

internal class ResponseObserver(
    private val fragment: VerifyAuthenticationCodeFragment,
    statefulLoader: OverlayStatefulLoader,
    lifecycle: Lifecycle
) : StatefulLoaderObserver<Any?>(statefulLoader, lifecycle) {

    override fun onContent(response: LoadState<*>) {
        when (response) {
            is ErrorState -> {
                // A null parse result still reaches handleError, which then does nothing.
                fragment.handleError(response.error.parseErrorResponse())
            }
            else -> {
                // No-op
            }
        }
    }
}
