package com.nortavo.neighborfavor.runner.feature.favor.data

/** Body of the favor list endpoint: `{"favors": [...]}`. */
data class FavorListResponseDto(
    val favors: List<FavorDto>
)
