/*
 * Holds the selected neighborhood id as a StateFlow that starts at null; setting an id equal to
 * the current one emits nothing new to collectors.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NeighborhoodSelector {
    private val _selectedNeighborhoodId = MutableStateFlow<Int?>(null)
    val neighborhoodId: StateFlow<Int?> = _selectedNeighborhoodId.asStateFlow()

    fun setSelectedNeighborhoodId(neighborhoodId: Int?) {
        _selectedNeighborhoodId.value = neighborhoodId
    }
}
