/*
 * Returns the height unchanged, so slideOutVertically ends the content one full height below.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

internal object ActionExitMapper : (Int) -> Int {
  override fun invoke(height: Int) = height
}
