/*
 * Turns a UiText into a display string using the Context that is in scope as a context parameter.
 */
package app.ui.text

import android.content.Context
import app.text.UiText

context(context: Context)
fun UiText.resolveText(): String =
    when (this) {
        is UiText.Literal -> value
        is UiText.Resource ->
            if (args.isNotEmpty()) formatString(context, value, *args)
            else context.getString(value)
        is UiText.Quantity -> context.resources.getQuantityString(id, count, count)
    }

private fun formatString(context: Context, id: Int, vararg formatArgs: Any?): String =
    context.getString(id, *formatArgs)
