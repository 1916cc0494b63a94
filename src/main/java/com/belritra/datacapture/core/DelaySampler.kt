package com.belritra.datacapture.core

/**
 * Smoothed average of how long samples took to arrive: each sample is a timestamp (uptime millis)
 * and is compared with the uptime at which it was added. Callers synchronize.
 */
internal class DelaySampler(private val smoothingFactor: Double) {

    private var smoother = ExponentialSmoother(smoothingFactor)
    private var count = 0
    private var lastAverage = 0L

    fun isEmpty(): Boolean = count == 0

    fun average(): Long = lastAverage

    fun addSample(sample: Long, time: Long) {
        lastAverage = smoother.smooth(time - sample)
        count++
    }

    /**
     * Same as addSample; used when the owner does not recompute anything afterwards.
     */
    fun record(sample: Long, time: Long) {
        addSample(sample, time)
    }

    fun reset() {
        smoother = ExponentialSmoother(smoothingFactor)
        count = 0
        lastAverage = 0L
    }
}
