/*
 * Returns the height unchanged, so slideInVertically starts the content one full height below.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

internal object ActionEnterMapper : (Int) -> Int {
  override fun invoke(height: Int) = height
}
