package com.nortavo.neighborfavor.runner.views

/**
 * Told by [SwipeToRevealLayout] when its revealed button or its resting content is tapped.
 */
interface SwipeToRevealListener {
  fun onRevealButtonClicked()

  fun onContentClicked()
}
