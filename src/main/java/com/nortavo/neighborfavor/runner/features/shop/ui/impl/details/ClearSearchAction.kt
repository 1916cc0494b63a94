/*
 * Callable that clears the search text. If the field is still focused afterwards, it asks the
 * keyboard controller to show the keyboard, and a null controller skips that step.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.ui.platform.l1_2
import r0.l0_2
import r0.t1_2

internal class ClearSearchAction(
    private val keyboardController: l1_2?,
    private val inputText: l0_2<String>,
    private val focused: t1_2<Boolean>,
) : () -> Unit {
    public override fun invoke() {
        setInputTextValue(inputText, "")
        val focused = readFocused(focused)
        if (focused) {
            keyboardController?.show()
        }
    }
}
