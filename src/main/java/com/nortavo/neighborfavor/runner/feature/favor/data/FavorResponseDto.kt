package com.nortavo.neighborfavor.runner.feature.favor.data

/** Body of the single-favor endpoints: `{"favor": {...}}`. */
data class FavorResponseDto(
    val favor: FavorDto
)
