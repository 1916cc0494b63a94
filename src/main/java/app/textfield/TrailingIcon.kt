/*
 * Describes a text field's trailing icon: its vector, accessibility description, optional tint and
 * click callback.
 */
package app.textfield

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Immutable
data class TrailingIcon(
    val imageVector: ImageVector,
    val contentDescription: String,
    val tint: Color?,
    val onIconClicked: () -> Unit
)
