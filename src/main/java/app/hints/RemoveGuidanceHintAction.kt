package app.hints

import com.belritra.datacapture.core.C3_2
import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint

/**
 * Used as a plain () -> Unit. Each call removes the view first, then drops the hint from the
 * registry.
 */
class RemoveGuidanceHintAction(
    private val presenter: HintRegistry,
    private val view: C3_2,
    private val hint: NativeGuidanceHint
): () -> Unit {
    override fun invoke() {
        presenter.removeView(view)
        // Remove the guidance hint from the list of
// hints of presenter. And the Kotlin list will
// use the implementation of HintItem.equals(other)
// to remove the correct hint
        HintRegistry.guidanceHints(presenter)
            .remove(hint.toHintItem())
    }

}
