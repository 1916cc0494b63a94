package com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.db

/**
 * Stage parameters kept for one favor; [key] is the preferences key they are stored under.
 */
data class FavorStageParams(
    val key: String,
    val favorId: String
)
