/*
 * Waits for the first layout in which targetView has a non-zero width and height. It then detaches
 * itself, replays the view model's current UI state into the fragment and reports the map as
 * ready. This covers the first map load, because UiStateEventCollector drops emissions while the
 * map view has zero size.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import android.view.View
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import com.nortavo.neighborfavor.runner.utils.LogHelper.logMessage

class MapLayoutListener(
    private val targetView: View,
    private val fragment: NeighborhoodsRootMapFragment
) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout passes with a zero dimension are ignored, and the listener stays attached.
        if (targetView.width > 0 && targetView.height > 0) {
            // Removing the listener first makes the rest run at most once, even if more layout
            // changes follow.
            v.removeOnLayoutChangeListener(this)
            logMessage("BAL-2375: onMapReady:doOnLayout: map size: ${fragment.binding.neighborhoodsMapView.width} x ${fragment.binding.neighborhoodsMapView.height}")
            //This is when the map first loads
            //So we need to handle the incoming event here
            fragment.neighborhoodViewModel.uiState.value?.let { fragment.mapStateToUi(it) }
            // Sent after the replayed state, so the state is applied before the ready event.
            fragment.neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
        }
    }
}
