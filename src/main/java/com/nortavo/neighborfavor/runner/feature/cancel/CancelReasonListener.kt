/*
 * Callback through which a chosen favor cancellation reason is passed back to its listener.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCancellationReason

interface CancelReasonListener {
  fun onCancelReasonSelected(favorCancellationReason: FavorCancellationReason)
}
