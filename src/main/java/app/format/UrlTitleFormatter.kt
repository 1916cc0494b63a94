/*
 * Formats a URL and a title into one string, from UiText or String.
 */
package app.format

import app.text.UiText

interface UrlTitleFormatter {
    fun formatTitles(url: UiText, title: UiText): String

    fun formatStrings(url: String, title: String): String
}
