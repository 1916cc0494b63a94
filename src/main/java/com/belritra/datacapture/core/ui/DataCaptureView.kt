package com.belritra.datacapture.core.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.hints.HintPresenterHolder
import app.hints.HintPresenterV2Holder
import com.belritra.datacapture.core.HintPresenterHost
import com.belritra.datacapture.core.HintRefreshing

/**
 * View that shows the camera preview of a data-capture context, with the capture modes' overlays
 * on top.
 */
class DataCaptureView(context: Context) : FrameLayout(context) {

    /** Shows the engine's toast and guidance hints over the preview. */
    val hintPresenter: HintPresenterHolder = HintPresenterHolder.createPresenter(context)

    /** The engine's hint presenter, refreshed while the view is attached. */
    val hints = HintPresenterV2Holder(hintPresenter)
    private var refreshing: HintPresenterHost? = null

    init {
        addView(hintPresenter as View)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshing = HintRefreshing.start(hints.presenter, Handler(Looper.getMainLooper()), HINT_REFRESH_MILLIS)
    }

    override fun onDetachedFromWindow() {
        refreshing?.let { HintRefreshing.stop(it) }
        refreshing = null
        super.onDetachedFromWindow()
    }

    private companion object {
        const val HINT_REFRESH_MILLIS = 100
    }
}
