/*
 * Holds header texts and optional action buttons.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models

import app.text.UiText

data class DranoTroHeader(
    val title: UiText,
    val subTitle: UiText,
    val actionButtons: List<DranoTroActionButton> = emptyList()
) {
    /**
     * Needs both texts' toString non-empty; buttons are ignored.
     */
    val isNotEmpty: Boolean
        get() = title.toString().isNotEmpty() && subTitle.toString().isNotEmpty()
}
