/*
 * Runnable that reposts itself on the host's Handler, calling update on the host's hint presenter
 * once per interval.
 */
package com.belritra.datacapture.core;

import android.os.Handler;

import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenterV2;

public final class HintRefresher implements Runnable {

    final HintPresenterHost host;
    HintRefresher(HintPresenterHost host){
        this.host = host;
    }

    // Updates the presenter and reschedules itself while the host is running.
    @Override
    public final void run() {
        NativeHintPresenterV2 presenter = (NativeHintPresenterV2)HintPresenterHost.getPresenterReference(this.host).get();
        // The loop ends as soon as the presenter reference is cleared or the running flag is
        // false, because nothing is reposted then.
        if (presenter != null && HintPresenterHost.getRunningFlag(this.host).get()) {
            presenter.update();
            Handler handler = HintPresenterHost.getHandler(this.host);
            Runnable r = (Runnable)this;
            // The interval is re-read on every cycle, so a change applies from the next post.
            long millis = (long)HintPresenterHost.getIntervalMillis(this.host).get();
            handler.postDelayed(r, millis);
        }

    }

}
