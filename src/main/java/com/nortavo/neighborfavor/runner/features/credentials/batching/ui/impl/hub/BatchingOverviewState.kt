/*
 * Status label and colour value shown by the batching overview.
 */
package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub

import app.text.UiText

data class BatchingOverviewState(
    val statusText: UiText,
    val statusColor: Int
)
