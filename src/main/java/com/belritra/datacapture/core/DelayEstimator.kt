package com.belritra.datacapture.core

import android.os.SystemClock
import kotlin.jvm.functions.Function1

/**
 * Delay is the first sampler's average minus the second's, smoothed; the listener fires only on
 * change.
 */
class DelayEstimator(
    smoothingFactor: Double,
    private val onDelayUpdated: Function1<Long, Unit>,
) {

    private val firstSampler = DelaySampler(smoothingFactor)
    private val secondSampler = DelaySampler(smoothingFactor)
    private val smoother = ExponentialSmoother(smoothingFactor)

    @Volatile
    private var lastDelay: Long = 0L

    /**
     * Defaults to a 0.95 smoothing factor and a listener that ignores updates.
     */
    constructor() : this(0.95, NoOpDelayListener.instance)

    val delay: Long
        get() = lastDelay

    fun reset() {
        synchronized(this) {
            firstSampler.reset()
            secondSampler.reset()
            lastDelay = 0L
        }
    }

    private fun updateDelay() {
        synchronized(this) {
            // Until both samplers hold a sample, no delay is computed and lastDelay keeps its
            // value.
            if (firstSampler.isEmpty() || secondSampler.isEmpty()) {
                return
            }

            // For example, averages of 120 and 80 give 40 before smoothing.
            val unsmoothedDelay = firstSampler.average() - secondSampler.average()
            val smoothedDelay = smoother.smooth(unsmoothedDelay)

            if (lastDelay != smoothedDelay) {
                lastDelay = smoothedDelay
                // The listener is called while the lock is held.
                onDelayUpdated(lastDelay)
            }
        }
    }

    companion object {

        /**
         * Adds a sample to the first sampler, stamped with the current uptime, and then
         * updates the delay.
         */
        fun addFirstSample(delayEstimator: DelayEstimator, sample: Long) {
            // The time is taken before locking, so waiting on the lock does not shift the stamp.
            val currentTime = SystemClock.uptimeMillis()
            synchronized(delayEstimator) {
                delayEstimator.firstSampler.addSample(
                    sample,
                    currentTime
                )
            }
            // updateDelay takes its own lock, so adding and updating are separate atomic steps.
            delayEstimator.updateDelay()
        }

        /**
         * Adds a sample to the second sampler, stamped with the current uptime, and then
         * updates the delay.
         */
        fun addSecondSample(delayEstimator: DelayEstimator, sample: Long) {
            val currentTime = SystemClock.uptimeMillis()
            synchronized(delayEstimator) {
                delayEstimator.secondSampler.addSample(
                    sample,
                    currentTime
                )
            }
            delayEstimator.updateDelay()
        }

        /**
         * Records one sample in both samplers, stamped with the current uptime. The delay is
         * not updated.
         */
        fun addSamplesToBoth(delayEstimator: DelayEstimator, sample: Long) {
            val currentTime = SystemClock.uptimeMillis()
            synchronized(delayEstimator) {
                delayEstimator.firstSampler.record(sample, currentTime)
                delayEstimator.secondSampler.record(sample, currentTime)
            }
        }
    }
}
