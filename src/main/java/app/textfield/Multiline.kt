/*
 * Holds whether a text field is multiline, with its height and line limit.
 */
package app.textfield

import androidx.compose.ui.unit.Dp

data class Multiline(val isMultiline: Boolean, val multilineHeight: Dp, val maxLines: Int)
