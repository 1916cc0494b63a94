/*
 * Observes LoadState values and drives a TerminalView: loading states show the loader with a
 * message, while success and both error kinds go through mapError. When mapError returns a
 * terminal state, that state is shown, and content delivery and hiding wait until its animation
 * ends or is cancelled; otherwise onContent runs and the loader hides at once. Subclasses override
 * onContent, mapError and onLoadingShown.
 */
package com.nortavo.neighborfavor.runner.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.model.TerminalView
import animation.AnimationListener

open class StatefulLoaderObserver<T>(
    val statefulLoader: TerminalView,
    private val lifecycle: Lifecycle,
    private val loadingMessage: String = ""
) : Observer<LoadState<out T>> {

    open fun onContent(response: LoadState<out T>) {
        // to override
    }

    /**
     * By default nothing maps to an error, so every response goes straight to onContent unless a
     * subclass returns a TerminalState.
     */
    open fun mapError(response: LoadState<out T>): TerminalState? {
        return null
    }

    private fun handleResponse(
        response: LoadState<out T>
    ) {
        val error = mapError(response)

        if (error != null) {
            statefulLoader.showTerminal(
                state = error,
                animationListener = object : AnimationListener() {
                    // Both callbacks act only while at least STARTED, so a stopped screen
                    // never gets onContent or hide from a late callback.
                    override fun onAnimationCancel(view: View) {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            onContent(response)

                            statefulLoader.hide()
                        }
                    }

                    override fun onAnimationEnd(view: View) {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            onContent(response)
                            statefulLoader.hide()
                        }
                    }
                }
            )
        } else {
            // Unlike the animated path, this runs without a lifecycle check, and content is
            // delivered before the loader hides.
            onContent(response)
            statefulLoader.hide()
        }
    }

    open fun onLoadingShown() {
        // to override
    }

    private fun showLoading() {
        statefulLoader.showLoading(loadingMessage)
        // The hook runs only after showLoading has been called on the loader.
        onLoadingShown()
    }

    override fun onChanged(value: LoadState<out T>) {
        when (value) {
            is LoadState.LoadingState -> showLoading()
            is LoadState.SuccessState -> handleResponse(value)
            is LoadState.ErrorState -> handleResponse(value)
            is LoadState.VndErrorState -> handleResponse(value)
        }
    }
}
