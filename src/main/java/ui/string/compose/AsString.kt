/*
 * Resolves UiText to a display string during composition; resources get format args only when some
 * exist, and plurals use the count as their only argument.
 */
package ui.string.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.text.UiText

@Composable
fun UiText.asString(): String = when (this) {
  is UiText.Literal -> value
  is UiText.Resource -> if (args.isEmpty()) stringResource(id = value) else stringResource(id = value, formatArgs = *(args as Array<out Any>))
  is UiText.Quantity -> pluralStringResource(id = id, count = count, formatArgs = *arrayOf(count))
}
