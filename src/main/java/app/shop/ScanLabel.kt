/*
 * Holds a scan label's text, its background colour value and whether a tooltip shows.
 */
package app.shop

import app.text.UiText

data class ScanLabel(
    val title: UiText,
    val backgroundColor: Int,
    val showToolTip: Boolean
)
