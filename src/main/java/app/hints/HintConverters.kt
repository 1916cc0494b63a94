package app.hints

import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

/**
 * A hint as its view shows it: the text, and whether it sits above the viewfinder (a toast) or
 * below it (guidance).
 */
data class EncodedHint(val text: String, val aboveViewfinder: Boolean)

internal object ToastHintConverter {
    fun encode(hint: NativeToastHint): EncodedHint = EncodedHint(hint.text, aboveViewfinder = true)
}

internal object GuidanceHintConverter {
    fun encode(hint: NativeGuidanceHint): EncodedHint = EncodedHint(hint.text, aboveViewfinder = false)
}
