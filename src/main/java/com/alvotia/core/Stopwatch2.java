/*
 * Measures elapsed time with SystemClock.elapsedRealtime, which keeps counting during deep sleep.
 * start records the start time and stop records the stop time, and getElapsedMillis subtracts the
 * two, using the current time while running. Each start after a stop begins a new interval, and
 * earlier runs are not added to it.
 */
package com.alvotia.core;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Stopwatch2 {

    /**
     * Despite its name, this holds the time of the last stop; it is 0 after reset.
     */
    public long startedAt;
    /**
     * Despite its name, this holds the time of the last start; it is 0 after reset.
     */
    public long accumulatedMs;
    public boolean running;

    public Stopwatch2() {
        reset();
    }

    /**
     * Calling stop when already stopped does nothing, so the recorded stop time is kept.
     */
    public synchronized void stop() {
        if (running) {
            running = false;
            this.startedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Calling start while running does nothing, so the interval keeps its original start.
     */
    public synchronized void start() {
        if (!running) {
            running = true;
            this.accumulatedMs = SystemClock.elapsedRealtime();
        }
    }

    /**
     * unit.convert truncates, so 1,999 ms reads as 1 second.
     */
    public long getElapsed(TimeUnit unit) {
        long millis = getElapsedMillis();
        return unit.convert(millis, TimeUnit.MILLISECONDS);
    }

    public synchronized void reset() {
        accumulatedMs = 0;
        startedAt = 0;
        running = false;
    }

    /**
     * Gives 0 after reset. Otherwise it is the stop time minus the start time, for example 5,000 -
     * 2,000 = 3,000 ms, or the current time minus the start time while running.
     */
    public synchronized long getElapsedMillis() {
        long end = running ? SystemClock.elapsedRealtime() : startedAt;
        return end - accumulatedMs;
    }
}
