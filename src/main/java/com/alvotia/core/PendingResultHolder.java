package com.alvotia.core;

import android.content.BroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a receiver's pending result and finishes it at most once, whether the timeout or the
 * work finishes first; a second finish() does nothing.
 */
public final class PendingResultHolder {

    private final BroadcastReceiver.PendingResult result;
    private final AtomicBoolean finished = new AtomicBoolean(false);

    public PendingResultHolder(BroadcastReceiver.PendingResult result) {
        this.result = result;
    }

    public void finish() {
        if (finished.compareAndSet(false, true)) {
            result.finish();
        }
    }
}
