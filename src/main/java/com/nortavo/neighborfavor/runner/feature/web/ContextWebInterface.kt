package com.nortavo.neighborfavor.runner.feature.web

import android.content.Context
import app.ui.text.resolveText
import app.text.UiText
import app.format.UrlTitleFormatter

/**
 * Android-specific [UrlTitleFormatter] that builds web routes.
 */
class ContextWebInterface(private val context: Context) : UrlTitleFormatter {

    /**
     * Builds the web route for the given url and title texts.
     */
    override fun formatTitles(url: UiText, title: UiText): String =
        with(context) { WebFragment.buildWebUrl(url.resolveText(), title.resolveText()) }

    /**
     * Builds the web route for the given url and title.
     */
    override fun formatStrings(url: String, title: String): String =
        WebFragment.buildWebUrl(url, title)

}
