package com.alvotia.core;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

public class StartupTimer {

    private static final AtomicReference<StartupTimer> instance = new AtomicReference<>();

    public AtomicReference<Long> startTime;

    private StartupTimer() {
        startTime = new AtomicReference<>(null);
    }

    public static StartupTimer getInstance() {
        StartupTimer timer = instance.get();
        if (timer == null) {
            instance.compareAndSet(null, new StartupTimer());
            timer = instance.get();
        }
        return timer;
    }

    public Long getStartTime() {
        return startTime.get();
    }

    // Records once how long the process had been running when this was first called.
    public void markStart() {
        if (Validations.isDebugBuild()) {
            startTime.compareAndSet(null, SystemClock.uptimeMillis() -
                    android.os.Process.getStartUptimeMillis());
        }
    }
}
