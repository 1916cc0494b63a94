/*
 * Feeds favors from a flow into the view model, skipping nulls and any favor whose UI model equals
 * the current favor's, so unchanged data cause no update.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import kotlinx.coroutines.flow.FlowCollector

internal class FavorCollector(
    private val viewModel: DranoTroViewModel2
) : FlowCollector<Favor?> {
    // Replaces the current favor only when its UI data differ.
    private suspend fun onFavorUpdated(favor: Favor) = with(viewModel) {
        if (
            favor.toUiModel() != currentFavor?.toUiModel()
        ) setCurrentFavor(favor)
    }

    override suspend fun emit(value: Favor?) {
        value?.let { onFavorUpdated(it) }
    }
}
