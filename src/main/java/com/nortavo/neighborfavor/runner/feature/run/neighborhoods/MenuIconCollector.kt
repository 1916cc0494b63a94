/*
 * Treats each emitted Int as a drawable resource id and shows that drawable as the gear toggle's
 * toolbar icon.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import androidx.core.content.ContextCompat
import com.nortavo.neighborfavor.runner.R
import kotlinx.coroutines.flow.FlowCollector

internal class MenuIconCollector(
    private val fragment: NeighborhoodsRootMapFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The toolbar menu must already contain the toggle item and the fragment must be attached;
        // otherwise findItem or requireContext fails here.
        fragment
            .binding
            .toolbarNeighborhoodsRoot
            .toolbar
            .menu
            .findItem(R.id.action_tap_bank_grab_setting_toggle)
            .icon = ContextCompat.getDrawable(fragment.requireContext(), value)
    }
}
