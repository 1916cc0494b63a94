/*
 * Tells whether a panel is shown; when shown, it carries the panel's offset and the width of the
 * notes button.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

sealed class PanelVisibility {
  data class Show(val offset: Float, val notesButtonWidth: Float) : PanelVisibility()
  data object Hide : PanelVisibility()
}
