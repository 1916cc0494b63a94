/*
 * Keeps an exponential moving average of long samples across calls.
 */
package com.belritra.datacapture.core;

final class ExponentialSmoother {

    private final double factor;

    private double smoothed;

    private boolean initialized;

    public ExponentialSmoother(double factor) {
        this.factor = factor;
    }

    public final long smooth(long value) {
        if (!initialized) {
            smoothed = (double) value;
            initialized = true;
        } else {
            // For example, factor 0.75, smoothed 100 and value 200 give 125; the returned value is
            // truncated toward zero.
            smoothed = smoothed * factor + (1.0 - factor) * (double) value;
        }

        return (long) smoothed;
    }
}
