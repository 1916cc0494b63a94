package com.belritra.datacapture.core;

import android.os.Handler;

import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenterV2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps what HintRefresher needs to update a hint presenter at an interval on a handler: the
 * presenter (weakly), whether updates run, the handler and the interval in milliseconds.
 */
public final class HintPresenterHost {
    private final WeakReference<NativeHintPresenterV2> presenterReference;
    private final AtomicBoolean running = new AtomicBoolean();
    private final Handler handler;
    private final AtomicInteger intervalMillis;

    HintPresenterHost(NativeHintPresenterV2 presenter, Handler handler, int intervalMillis) {
        this.presenterReference = new WeakReference<>(presenter);
        this.handler = handler;
        this.intervalMillis = new AtomicInteger(intervalMillis);
    }

    static WeakReference<NativeHintPresenterV2> getPresenterReference(HintPresenterHost host) {
        return host.presenterReference;
    }

    static AtomicBoolean getRunningFlag(HintPresenterHost host) {
        return host.running;
    }

    static Handler getHandler(HintPresenterHost host) {
        return host.handler;
    }

    static AtomicInteger getIntervalMillis(HintPresenterHost host) {
        return host.intervalMillis;
    }
}
