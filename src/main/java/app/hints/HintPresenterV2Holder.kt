/*
 * Builds one NativeHintPresenterV2 at construction from the holder's platform presenter, then
 * exposes it as presenter.
 */
package app.hints

import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenterV2

class HintPresenterV2Holder internal constructor(
    hintHolderV2: HintPresenterHolder
) {
    val presenter: NativeHintPresenterV2 = NativeHintPresenterV2.create(
        hintHolderV2.platformHintPresenter
    )
}
