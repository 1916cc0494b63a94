/*
 * Callable that reads the current search text through getInputTextValue and passes it to onSearch
 * each time it is invoked.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import r0.l0_2

internal class SubmitSearchAction(
    private val onSearch: Function1<String, Unit>,
    private val inputText: l0_2<String>,
) : () -> Unit {
    public override fun invoke() {
        onSearch.invoke(getInputTextValue(inputText))
    }
}
