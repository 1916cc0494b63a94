/*
 * Bundles a text field's Compose keyboard options and actions into one value. The defaults give a
 * plain text keyboard with no capitalization and the default IME action.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * Marking it immutable lets Compose skip recomposition when an equal config is passed again.
 */
@Immutable
data class KeyboardConfig(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default
)
