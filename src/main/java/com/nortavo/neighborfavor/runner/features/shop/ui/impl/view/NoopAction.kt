/*
 * A zero-argument action that does nothing, used as a default callback.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

internal object NoopAction {
    operator fun invoke() {}
}
