/*
 * Display contract for showing a terminal result, showing a loading message, or hiding the view.
 */
package com.nortavo.neighborfavor.runner.model

import animation.AnimationListener

interface TerminalView {
    fun showTerminal(state: TerminalState, animationListener: AnimationListener? = null)
    fun showLoading(loadingMessage: String?)
    fun hide()
}
