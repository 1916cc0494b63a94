/*
 * Swallows back presses once enabled; the callback starts disabled and its handler does nothing.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        // Do nothing
    }
}
