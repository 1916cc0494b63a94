/*
 * Accepts a contact option and does nothing; it is the default support handler.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

internal object NoopContactOptionHandler {
    fun handleContactOption(it: ContactOption) {}
}
