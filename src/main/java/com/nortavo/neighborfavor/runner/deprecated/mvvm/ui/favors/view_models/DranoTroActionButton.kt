/*
 * Holds the data for one action button; the preferred-online-order flag is off unless set.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models

import app.text.UiText

data class DranoTroActionButton(
    val title: UiText,
    val type: DranoTroActionButtonType,
    val style: DranoTroActionButtonStyle,
    val showPreferredOnlineOrder: Boolean = false
)
