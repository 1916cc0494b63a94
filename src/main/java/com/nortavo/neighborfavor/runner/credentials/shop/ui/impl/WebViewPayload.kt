/*
 * Title and URL text for a web view, each a UiText.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import app.text.UiText

data class WebViewPayload(
    val title: UiText,
    val url: UiText,
)
