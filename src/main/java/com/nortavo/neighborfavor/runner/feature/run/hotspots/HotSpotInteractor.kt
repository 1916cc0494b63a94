/*
 * Polls the hotspot repository on a fixed timer, fetching only while the runner is active.
 * startPolling emits a tick every 30 seconds after a 30-second first delay, with both the waiting
 * and the fetching on the io scheduler. The caller owns the returned Subscription and must
 * unsubscribe it to stop polling.
 */
package com.nortavo.neighborfavor.runner.feature.run.hotspots

import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.Subscriber
import rx.schedulers.Schedulers

class HotSpotInteractor(private val hotSpotRepository: HotSpotRepository,
    private val isRunning: ActiveRunnerInteractor)
{
    companion object {
        const val TAG = "HotSpotInteractor"
        /**
         * Seconds before the first tick.
         */
        const val POLLING_DELAY: Long = 30
        /**
         * Seconds between ticks after the first.
         */
        const val POLLING_PERIOD: Long = 30
    }

    private fun refreshHotSpots()
    {
        hotSpotRepository.fetchHotSpots(true)
    }

    fun startPolling(): Subscription
    {
        return Observable.interval(POLLING_DELAY,
            POLLING_PERIOD,
            TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(object : Subscriber<Long>()
            {
                override fun onCompleted() { }

                // An exception thrown from onNext also lands here, which ends the polling after it
                // is logged.
                override fun onError(e: Throwable)
                {
                    LogHelper.logError(TAG, e, "Error polling for hotspots")

                }

                override fun onNext(tick: Long)
                {
                    poll(tick)
                }

                private fun poll(aLong: Long)
                {
                    // Only refresh while the runner is active
                    if (isRunning.isActive())
                    {
                        // Uses fetchHotSpots' default argument, unlike the forced
                        // fetchHotSpots(true) in refreshHotSpots.
                        hotSpotRepository.fetchHotSpots()
                    }
                }
            })

    }


}
