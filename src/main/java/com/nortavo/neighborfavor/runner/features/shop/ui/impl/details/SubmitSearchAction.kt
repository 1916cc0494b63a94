/*
 * Passes the search text, read when the action is invoked, to onSearch.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.MutableState

internal class SubmitSearchAction(
    private val onSearch: Function1<String, Unit>,
    private val inputText: MutableState<String>,
) : () -> Unit {
    public override fun invoke() {
        onSearch.invoke(inputText.value)
    }
}
