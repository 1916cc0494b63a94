package app.hints

import com.belritra.datacapture.core.C3_2
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

/**
 * The hint views on show, each under the hint it shows, toasts apart from guidance hints, in the
 * order they were shown.
 */
internal class HintViewRegistry {
    val toasts = LinkedHashMap<ToastHintValue, C3_2>()
    val guidance = LinkedHashMap<GuidanceHintValue, C3_2>()

    fun toastHints(): Map<ToastHintValue, C3_2> = toasts

    fun guidanceHints(): Map<GuidanceHintValue, C3_2> = guidance
}

internal fun ToastHintValue.nativeHint(): NativeToastHint = toast

internal fun GuidanceHintValue.nativeHint(): NativeGuidanceHint = hint
