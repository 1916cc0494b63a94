package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import kotlinx.coroutines.flow.Flow

// Supplies the array that holds the latest value of each combined flow.
@Suppress("FunctionName")
internal class FlowArrayFactory(
    private val flows: Array<out Flow<*>>,
) : () -> Array<Any?> {
    /**
     * One null slot per flow; its size always matches the flows array.
     */
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
