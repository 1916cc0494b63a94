/*
 * Clears the search field and, if the field is focused, shows the software keyboard again; a null
 * controller skips that step.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearSearchAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val inputText: MutableState<String>,
    private val focused: State<Boolean>,
) : () -> Unit {
    public override fun invoke() {
        inputText.value = ""
        val focused = focused.value
        if (focused) {
            keyboardController?.show()
        }
    }
}
