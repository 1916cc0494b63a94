/*
 * Estimates how far the server clock is from the device clock. The init block collects every
 * ServerTime from the relay on appScope, skips requests lasting 5 seconds or more, and sends the
 * request duration and clock offset as a time_deviation analytics event. runCatching keeps one
 * failing sample from ending the collection.
 */
package com.nortavo.neighborfavor.runner.network

import android.content.Context
import androidx.core.os.bundleOf
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TimeCorrectnessInspector(
    private val context: Context,
    private val analyticsInteractors: RunnerEventTracker,
    serverTimeSink: ServerTimeRelay,
    appScope: DispatcherScope
) {

    init {
        serverTimeSink.serverTimeEvents.onEach {
            runCatching {
                inspect(toInspect = it)
            }
        }.launchIn(appScope)
    }

    private inner class ScreenTrackable : Trackable {
        /**
         * Never assigned, so every event reports a null screen id.
         */
        private val screenId: String? = null
        override fun getContext2(): Context = context
        override fun getScreenId2(): String? = screenId
    }

    private val iTrackable = ScreenTrackable()

    private fun inspect(toInspect: ServerTime) {
        val requestDuration = toInspect.requestEnd - toInspect.requestStart

        if (requestDuration >= 5000L) {
            // skip requests that took 5 seconds or longer
            return
        }

        // offset of the server clock against the local midpoint of the request
        val timeDiff =
            toInspect.serverTime.toEpochMilli() - (toInspect.requestStart + requestDuration / 2)

        // Example: start 1000, end 1400 and server time 1350 give a duration of 400, a midpoint of
        // 1200 and a time_diff of 150, so the server is 150 ms ahead; for odd durations, integer
        // division drops the half millisecond.
        analyticsInteractors.trackSimpleEvent(
            iTrackable = iTrackable,
            eventId = "time_deviation",
            attributes = bundleOf(
                "request_duration" to requestDuration,
                "time_diff" to timeDiff,
            )
        )
    }
}
