/*
 * Defines what a hint presenter holder offers: a native platform presenter, plus calls that set
 * the viewfinder rectangle and show or hide toast and guidance hints. The Factory companion's
 * createPresenter returns a HintRegistry built on the given Context.
 */
package app.hints

import android.content.Context
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint
import com.belritra.datacapture.core.internal.module.ui.NativePlatformHintPresenter
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

interface HintPresenterHolder {
    val platformHintPresenter: NativePlatformHintPresenter
    fun setViewFinderRect(rect: Rect)
    fun showToast(toast: NativeToastHint)
    fun showGuidance(guidance: NativeGuidanceHint)
    fun hideToast(toast: NativeToastHint?)
    fun hideGuidance(guidance: NativeGuidanceHint)

    companion object Factory {
        fun createPresenter(context: Context): HintPresenterHolder {
            return HintRegistry(context)
        }
    }
}
