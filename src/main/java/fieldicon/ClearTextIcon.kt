package fieldicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import app.textfield.TrailingIcon

/**
 * Trailing icon of a text field that empties it: the tap goes to [onClearClicked], which passes
 * an empty string on as the field's new value. No tint, so the field's icon colour applies.
 */
fun clearTextIcon(onClearClicked: () -> Unit): TrailingIcon = TrailingIcon(
    imageVector = Icons.Filled.Clear,
    contentDescription = "Clear text",
    tint = null,
    onIconClicked = onClearClicked,
)
