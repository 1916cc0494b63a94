/*
 * Every instance shares one companion flow of URI lists, so an offer through any instance reaches
 * all collectors. Lists sent before collection starts are lost.
 */
package app.picker

import android.net.Uri
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class UriEventFlow : Flow<List<Uri>> {

    companion object {

        private val uriEvents = MutableSharedFlow<List<Uri>>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    private val flow = uriEvents
    override suspend fun collect(collector: FlowCollector<List<Uri>>) {
        flow.collect(collector)
    }

    /**
     * This returns true even when no collector receives the list, because overflow drops the
     * oldest item instead of failing.
     */
    fun offerUris(uri: List<Uri>): Boolean {
        return uriEvents.tryEmit(uri)
    }

}
