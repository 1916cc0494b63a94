/*
 * Each call walks the registry's toast pairs and then its guidance pairs, converting every hint
 * and passing it with the same fixed bounds.
 */
package app.hints

import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

/**
 * Hands every registered toast hint and guidance hint, encoded, to its target together with
 * [bounds].
 */
internal class HintsDispatchTask(
    private val registry: HintViewRegistry,
    private val bounds: Rect,
) : (() -> Unit) {

    /**
     * Hints are read fresh on every run, so repeated runs send each hint's state at that moment;
     * an empty registry sends nothing.
     */
    override fun invoke() {
        for ((hint, channel) in registry.toastHints()) {
            val current: NativeToastHint = hint.nativeHint()
            channel.b(ToastHintConverter.encode(current), bounds)
        }
        for ((hint, channel) in registry.guidanceHints()) {
            val current: NativeGuidanceHint = hint.nativeHint()
            channel.b(GuidanceHintConverter.encode(current), bounds)
        }
    }
}
