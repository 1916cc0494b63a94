/*
 * Error callback adapter that ignores the possibly null Throwable and just runs onDismiss.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal class OnErrorDismiss(private val onDismiss: () -> Unit) : (Throwable?) -> Unit {
  override fun invoke(error: Throwable?) {
    onDismiss()
  }
}
