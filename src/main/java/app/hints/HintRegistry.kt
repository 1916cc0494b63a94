package app.hints

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.belritra.datacapture.core.C3_2
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint
import com.belritra.datacapture.core.internal.module.ui.NativePlatformHintPresenter
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

/**
 * The hint presenter over the scanning view: shows the engine's toast and guidance hints as views
 * placed against the viewfinder, and keeps the list of hints on show.
 */
class HintRegistry(context: Context) : FrameLayout(context), HintPresenterHolder {
    private val toastHints = mutableListOf<HintItem>()
    private val guidanceHints = mutableListOf<HintItem>()
    private val views = HintViewRegistry()
    private var viewFinderRect = Rect(Point(0f, 0f), Size2(0f, 0f))
    private val main = Handler(Looper.getMainLooper())

    /** The engine may call from any thread; the views change on the main thread. */
    override val platformHintPresenter: NativePlatformHintPresenter = object : NativePlatformHintPresenter() {
        override fun showToast(toast: NativeToastHint) {
            main.post { this@HintRegistry.showToast(toast) }
        }

        override fun hideToast(toast: NativeToastHint) {
            main.post { this@HintRegistry.hideToast(toast) }
        }

        override fun showGuidance(guidance: NativeGuidanceHint) {
            main.post { this@HintRegistry.showGuidance(guidance) }
        }

        override fun hideGuidance(guidance: NativeGuidanceHint) {
            main.post { this@HintRegistry.hideGuidance(guidance) }
        }
    }

    override fun setViewFinderRect(rect: Rect) {
        viewFinderRect = rect
        HintsDispatchTask(views, rect).invoke()
    }

    /** A toast already on show is not added again. */
    override fun showToast(toast: NativeToastHint) {
        val item = toast.toHintItem()
        if (item in toastHints) return
        toastHints.add(item)
        val view = C3_2(context)
        addView(view)
        views.toasts[ToastHintValue(toast)] = view
        view.b(ToastHintConverter.encode(toast), viewFinderRect)
    }

    override fun showGuidance(guidance: NativeGuidanceHint) {
        val item = guidance.toHintItem()
        if (item in guidanceHints) return
        guidanceHints.add(item)
        val view = C3_2(context)
        addView(view)
        views.guidance[GuidanceHintValue(guidance)] = view
        view.b(GuidanceHintConverter.encode(guidance), viewFinderRect)
    }

    /** A null toast hides every toast on show. */
    override fun hideToast(toast: NativeToastHint?) {
        for ((hint, view) in views.toasts.entries.toList()) {
            if (toast != null && hint.toast != toast) continue
            views.toasts.remove(hint)
            RemoveToastHintAction(this, view, hint.toast).invoke()
        }
    }

    override fun hideGuidance(guidance: NativeGuidanceHint) {
        val view = views.guidance.remove(GuidanceHintValue(guidance)) ?: return
        RemoveGuidanceHintAction(this, view, guidance).invoke()
    }

    companion object {
        fun toastHints(registry: HintRegistry): MutableList<HintItem> = registry.toastHints

        fun guidanceHints(registry: HintRegistry): MutableList<HintItem> = registry.guidanceHints
    }
}

fun NativeToastHint.toHintItem(): HintItem = ToastHintItem(this)

fun NativeGuidanceHint.toHintItem(): HintItem = GuidanceHintItem(this)
