package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent
import app.flow.dropIfBusy
import androidx.compose.animation.core.animate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun FlashAlphaAnimationCollector(events: Flow<ShopPickEvent.FlashEvent>, setValue: Function1<Float, Unit>) {
    // Events are handled one at a time, and each runs a full cycle: flash out, hold 700 ms, then
    // flash in.
    events.dropIfBusy().collect { _ ->
        animateFlashOut(setValue)
        delay(700.milliseconds)
        animateFlashIn(setValue)
    }
}

// Fades the scanner flash to fully transparent, reporting each alpha step.
private suspend fun animateFlashOut(setValue: Function1<Float, Unit>) {
    animate(initialValue = 1f, targetValue = 0f) { value, _ -> setValue(value) }
}

// Brings the flash back to fully opaque, reporting each alpha step.
private suspend fun animateFlashIn(setValue: Function1<Float, Unit>) {
    animate(initialValue = 0f, targetValue = 1f) { value, _ -> setValue(value) }
}
