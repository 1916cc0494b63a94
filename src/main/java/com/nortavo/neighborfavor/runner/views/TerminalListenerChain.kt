/*
 * Passes a terminal listener array on to AnimationListener as its varargs.
 */
package com.nortavo.neighborfavor.runner.views

import androidx.core.view.ViewPropertyAnimatorListener
import animation.AnimationListener

class TerminalListenerChain(listeners: Array<out Any?>)
    : AnimationListener(*(listeners as Array<ViewPropertyAnimatorListener>))
