/*
 * Terminal screen content: an integer icon, an optional message and an optional subtitle.
 */
package com.nortavo.neighborfavor.runner.model

data class TerminalState(
    var icon: Int,
    var message: String?,
    val subtitle: String? = null
)
