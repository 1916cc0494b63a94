package com.nortavo.neighborfavor.runner.feature.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.nortavo.neighborfavor.runner.utils.LogHelper

/**
 * Interface into the web view that enables desired features.
 */
abstract class RunnerToolsInterface(
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
) {
    /**
     * Callback invoked from the web view via the bridge.
     */
    @JavascriptInterface
    fun postMessage(function: String, data: String) {
        mainThreadHandler.post {
            when (function) {
                SHOW_BACK_BUTTON -> setShowBack(data.toBoolean())
                TITLE -> setTitle(data)
                PAGE_NAME -> setPageName(data)
                DISPLAY_MODAL -> showWarning(data)
                NAVIGATE_NATIVE -> navigate(data)
                else -> LogHelper.logThrowable(
                    TAG,
                    IllegalArgumentException("Javascript Interface Method invoked: $function but no definition exists.")
                )
            }
        }
    }

    /**
     * When we need to hide or show the back button, this enables that.
     */
    abstract fun setShowBack(shouldShow: Boolean)

    /**
     * Invoked from the web view when we need to set our title to something
     */
    abstract fun setTitle(title: String)

    /**
     * Invoked from the web view when we need to set our page name for analytics to something
     */
    abstract fun setPageName(title: String)

    /**
     * Invoked from the web view when a warning event is received directly from js
     */
    abstract fun showWarning(warningsJson: String)

    /**
     * Invoked from the web view when a native navigation is required
     */
    abstract fun navigate(destination: String)

    companion object {
        const val TAG = "RunnerToolsInterface"

        private const val SHOW_BACK_BUTTON = "showBack"
        private const val TITLE = "title"
        private const val PAGE_NAME = "pageName"
        private const val DISPLAY_MODAL = "warning"
        private const val NAVIGATE_NATIVE = "navigate"
    }
}
