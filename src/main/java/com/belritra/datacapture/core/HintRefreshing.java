package com.belritra.datacapture.core;

import android.os.Handler;

import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenterV2;

/**
 * Starts and stops the refreshing of an engine hint presenter at an interval on a handler.
 */
public final class HintRefreshing {

    private HintRefreshing() {
    }

    public static HintPresenterHost start(NativeHintPresenterV2 presenter, Handler handler, int intervalMillis) {
        HintPresenterHost host = new HintPresenterHost(presenter, handler, intervalMillis);
        HintPresenterHost.getRunningFlag(host).set(true);
        handler.post(new HintRefresher(host));
        return host;
    }

    public static void stop(HintPresenterHost host) {
        HintPresenterHost.getRunningFlag(host).set(false);
    }
}
