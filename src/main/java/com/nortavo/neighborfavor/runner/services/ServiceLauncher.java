/*
 * Starts a service intent in the way the running Android version allows. It chooses between a
 * plain start and a foreground start from the API level, whether the app lifecycle is resumed, and
 * whether the intent already carries FOREGROUND_FLAG. A foreground start always sets that flag, so
 * LifecycleAwareService.onStartCommand calls startForeground. On API 28 to 33 a plain start runs
 * on the io scheduler and retries on IllegalStateException; the launcher registers itself as a
 * lifecycle observer in its constructor and cancels that pending start when the app pauses. Every
 * start or refusal is logged to ServiceMonitor.
 */
package com.nortavo.neighborfavor.runner.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RetryWithDelay;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Handles launching services as needed depending on the app's internal lifecycle state.
 * Manages foreground requests vs. regular launches. Handles delays.
 */
public class ServiceLauncher implements LifecycleEventObserver {

    public static final String TAG = "ServiceLauncher";

    Context applicationContext;
    private Lifecycle applicationLifecycle;
    Subscription delaySubscription;

    public ServiceLauncher(Context applicationContext, Lifecycle lifecycle) {
        this.applicationContext = applicationContext;
        this.applicationLifecycle = lifecycle;

        lifecycle.addObserver(this);
    }

    private boolean isAppResumed() {
        // RESUMED is the highest lifecycle state, so an app that is started but paused already
        // counts as in the background.
        return applicationLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private void startServiceDirectly(Intent serviceIntent) {
        ServiceMonitor.logServiceStart(serviceIntent.getComponent(), false, isAppInBackground());
        applicationContext.startService(serviceIntent);
    }

    private void startForegroundServiceDirectly(Intent serviceIntent) {
        // From API 34, a launch while the app is not resumed is logged and dropped, with no
        // fallback start.
        if (isAppInBackground()) {
            ServiceMonitor.logRefusedStart(serviceIntent.getComponent(), isAppInBackground());
        } else {
            if (!serviceIntent.hasExtra(LifecycleAwareService.FOREGROUND_FLAG)) {
                serviceIntent.putExtra(LifecycleAwareService.FOREGROUND_FLAG, true);
            }
            ServiceMonitor.logServiceStart(serviceIntent.getComponent(), true, isAppInBackground());
            applicationContext.startForegroundService(serviceIntent);
        }
    }

    protected void startServiceWithDelay(Intent serviceIntent) {
        // Retries the start while it fails with IllegalStateException
        Completable.fromAction(() ->
                        startServiceDirectly(serviceIntent)
        ).retryWhen(new RetryWithDelay(IllegalStateException.class, 5, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogHelper.logThrowable("Android P foreground bug delay subscription failed.", throwable);
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Keeps only the latest delayed start, which onStateChanged cancels on
                        // pause.
                        delaySubscription = subscription;
                    }
                });
    }

    protected boolean isAppInBackground() {
        return !isAppResumed();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Unsubscribing stops any retries still waiting, so no plain start is attempted after the
        // app leaves the resumed state.
        if (event == Lifecycle.Event.ON_PAUSE &&
                delaySubscription != null && !delaySubscription.isUnsubscribed()) {
            delaySubscription.unsubscribe();
        }
    }

    public void launch(Intent serviceIntent) {
        int version = android.os.Build.VERSION.SDK_INT;
        // Example: on SDK 30 with the app paused and no flag, the Android P branch forwards to
        // startAsForeground; on SDK 30 with the app resumed and no flag, it takes the delayed
        // plain start.
        if (version >= 34) {
            startForegroundServiceDirectly(serviceIntent);
        } else if (version >= 28) {
            startServiceOnAndroidP(serviceIntent);
        } else {
            startServiceLegacy(serviceIntent);
        }
    }

    protected void startServiceLegacy(Intent serviceIntent) {
        if (isAppInBackground() || serviceIntent.hasExtra(LifecycleAwareService.FOREGROUND_FLAG)) {
            startAsForeground(serviceIntent);
        } else {
            ServiceMonitor.logServiceStart(serviceIntent.getComponent(), false, isAppInBackground());
            applicationContext.startService(serviceIntent);
        }
    }

    protected void startServiceOnAndroidP(Intent serviceIntent) {
        if (isAppInBackground() || serviceIntent.hasExtra(LifecycleAwareService.FOREGROUND_FLAG)) {
            startAsForeground(serviceIntent);
        } else {
            startServiceWithDelay(serviceIntent);
        }
    }

    protected void startAsForeground(Intent serviceIntent) {
        // An existing flag keeps its value, since the service only tests whether the extra is
        // present.
        if (!serviceIntent.hasExtra(LifecycleAwareService.FOREGROUND_FLAG)) {
            serviceIntent.putExtra(LifecycleAwareService.FOREGROUND_FLAG, true);
        }
        ServiceMonitor.logServiceStart(serviceIntent.getComponent(), true, isAppInBackground());
        applicationContext.startForegroundService(serviceIntent);
    }
}
