package chat.text

import androidx.core.text.HtmlCompat

/**
 * The text of a system message as shown: its markup (bold names, line breaks) rendered.
 */
fun formatText(text: String): CharSequence =
    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
