package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent
import app.flow.dropIfBusy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.milliseconds

private suspend fun FlashAlphaAnimationCollector(events: Flow<ShopPickEvent.FlashEvent>, setValue: Function1<Float, Unit>) {
    // Events are handled one at a time, and each runs a full cycle: flash out, hold 700 ms, then
    // flash in.
    dropIfBusy(events).collect { _ ->
        animateFlashOut(setValue)
        delay(700.milliseconds)
        animateFlashIn(setValue)
    }
}
