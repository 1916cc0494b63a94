/*
 * WebView client that keeps the default behaviour; its single override passes straight to the
 * superclass.
 */
package com.nortavo.neighborfavor.runner.feature.web

import android.webkit.WebView
import android.webkit.WebViewClient

class WebFragmentWebViewClient internal constructor() : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
    }

}
