/*
 * Base for started services that may run in the foreground. Each start command stores its intent
 * and enters the foreground when the intent carries FOREGROUND_FLAG. On the first command the
 * subclass is asked for an Rx subscription, which lives until onDestroy. The notification is built
 * in onCreate and reused by every startForeground call. isInForeground tracks the mode so that
 * stopServiceSafely can leave the foreground before stopSelf, and each mode change or stop is
 * logged to ServiceMonitor.
 */
package com.nortavo.neighborfavor.runner.services;

import rx.android.schedulers.AndroidSchedulers;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;

import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;

import rx.Subscription;
import rx.Scheduler;
public abstract class LifecycleAwareService extends Service implements LifecycleObserver {

    public static final String TAG = "LifecycleAwareService";

    public static final String FOREGROUND_FLAG = "run_in_foreground";
    public static final int DEFAULT_SERVICE_ID = 1;

    /**
     * Notification id passed to startForeground, fixed here from getServiceId. That method is
     * called from this constructor before subclass fields are initialized, so an override should
     * return a constant.
     */
    private final int SERVICE_ID;

    private boolean isInForeground;

    /**
     * Holds the latest non-null start intent; the foreground checks and the service name are read
     * from it.
     */
    protected Intent commandIntent;
    private Subscription lifecycleSubscription;
    protected Scheduler serviceScheduler;

    RxLifecycleObserver lifecycleObserver;

    private Notification foregroundNotification;

    public LifecycleAwareService() {
        isInForeground = false;
        SERVICE_ID = getServiceId();
    }

    protected abstract Subscription createLifecycleSubscription(RxLifecycleObserver observer);

    /**
     * Only the presence of the extra counts, so even a false value requests the foreground.
     */
    protected boolean isForegroundRequested() {
        return commandIntent != null && commandIntent.hasExtra(FOREGROUND_FLAG);
    }

    public void stopForegroundMode() {
        isInForeground = false;
        stopForeground(true);
        ServiceMonitor.logServiceEvent(ServiceMonitor.ServiceEvent.StopForeground,
                getServiceName(), isForegroundRequested(), isInForeground());
    }

    public void startForegroundMode() {
        isInForeground = true;
        startForeground(SERVICE_ID, foregroundNotification);
        ServiceMonitor.logServiceEvent(ServiceMonitor.ServiceEvent.StartForeground,
                getServiceName(), isForegroundRequested(), isInForeground());
    }

    protected String getServiceName(){
        // Before the first start command there is no intent, so the TAG constant names the service
        // in logs.
        return commandIntent != null ? commandIntent.getComponent().getShortClassName() : TAG;
    }

    protected int getServiceId() {
        return DEFAULT_SERVICE_ID;
    }

    public boolean isInForeground() {
        return isInForeground;
    }

    public void stopServiceSafely() {
        if (isInForeground) {
            stopForegroundMode();
            ServiceMonitor.logServiceEvent(ServiceMonitor.ServiceEvent.StopSelf, getServiceName(),
                    isForegroundRequested(), isInForeground());
            stopSelf();
        } else {
            if(isForegroundRequested()) {
                // A service started with the foreground flag has to enter the foreground before it stops
                startForegroundMode();
                // The recursion ends after one step: startForegroundMode has set isInForeground,
                // so the second call takes the first branch and stops the foreground before
                // stopSelf.
                stopServiceSafely();
            } else {
                ServiceMonitor.logServiceEvent(ServiceMonitor.ServiceEvent.StopSelf, getServiceName(),
                        isForegroundRequested(), isInForeground());
                stopSelf();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Service callbacks run on the main thread, so this scheduler posts to the main looper.
        serviceScheduler = AndroidSchedulers.from(Looper.myLooper());
        foregroundNotification = NotificationFactory.INSTANCE.createLocationNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if ((lifecycleSubscription != null) && (!lifecycleSubscription.isUnsubscribed())) {
            lifecycleSubscription.unsubscribe();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            commandIntent = intent;

            if (intent.hasExtra(FOREGROUND_FLAG)) {
                startForegroundMode();
            }
        }

        // Only the first start command creates the subscription; later commands keep it until
        // onDestroy unsubscribes it.
        if (lifecycleSubscription == null) {
            lifecycleSubscription = createLifecycleSubscription(lifecycleObserver);
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
