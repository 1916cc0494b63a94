package com.nortavo.neighborfavor.runner.tools.lifecycle

import androidx.lifecycle.Lifecycle

/**
 * @see androidx.lifecycle.Lifecycle#getCurrentState()
 */
fun Lifecycle.State.isForeground(): Boolean = this.isAtLeast(Lifecycle.State.STARTED)
