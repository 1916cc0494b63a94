/*
 * Singleton function that maps a content entry to its id, returned as Any.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal object ContentEntryIdSelector : (ShoppingCheckoutState.Data.ContentEntry) -> Any {
  override fun invoke(contentEntry: ShoppingCheckoutState.Data.ContentEntry) = contentEntry.id
}
