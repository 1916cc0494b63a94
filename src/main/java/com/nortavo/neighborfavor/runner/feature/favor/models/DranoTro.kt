package com.nortavo.neighborfavor.runner.feature.favor.models

/** The receipts captured for one favor, kept locally until they are uploaded. */
data class DranoTro(
    val favorId: String,
    val data: List<FavorPayment>
)
