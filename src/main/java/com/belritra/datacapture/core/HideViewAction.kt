/*
 * Hides the overlay view while keeping its layout space, then runs the wrapped action.
 */
package com.belritra.datacapture.core

import android.view.View
import kotlin.jvm.functions.Function0

private class HideViewAction(
    private val view: OverlayView,
    private val action: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        view.visibility = View.INVISIBLE
        action()
    }
}
