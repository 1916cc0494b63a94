/*
 * Turns a UiText into a string using a Fragment supplied as a context parameter, choosing plain,
 * formatted, plural or literal text by the UiText case.
 */
package app.ui.text2

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.text.UiText

context(fragment: Fragment)
fun UiText.resolveText(): String {
    // For Quantity, count selects the plural form and also fills its format argument, so count 3
    // yields the plural text with 3 inserted.
    return when (this) {
        is UiText.Resource -> {
            if (args.isEmpty()) {
                fragment.getString(value)
            } else {
                fragment.getFormattedString(value, *args)
            }
        }
        is UiText.Quantity -> fragment.resources.getQuantityString(id, count, count)
        is UiText.Literal -> value
    }
}

private fun Fragment.getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String {
    return getString(id, *formatArgs)
}
