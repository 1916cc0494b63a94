package app.hints

import com.belritra.datacapture.core.C3_2
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

/**
 * Used as a plain () -> Unit. Each call removes the view first, then drops the toast from the
 * registry.
 */
class RemoveToastHintAction(
    private val presenter: HintRegistry,
    private val view: C3_2,
    private val hint: NativeToastHint
): () -> Unit {
    override fun invoke() {
        presenter.removeView(view)
        // Remove the toast hint from the list of
// hints of presenter. And the Kotlin list will
// use the implementation of HintItem.equals(other)
// to remove the correct hint
        HintRegistry
            .toastHints(presenter)
            .remove(hint.toHintItem())
    }

}
