package com.alvotia.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities and tells its listeners when the app comes to the foreground (its first
 * activity starts), goes to the background (its last started activity stops), and when an activity
 * resumes, whose class name is the screen state.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBackground();

        void onForeground();

        void onResume();

        void onScreenStateChanged(String screenState);
    }

    private final Application application;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler uncaughtHandler;
    private boolean tracking;
    private int startedActivities;

    public LifecycleTracker(Context context) {
        this.application = (Application) context.getApplicationContext();
    }

    public void setUncaughtHandler(Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.uncaughtHandler = uncaughtHandler;
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
        if (!tracking) {
            application.registerActivityLifecycleCallbacks(this);
            tracking = true;
        }
    }

    public synchronized void stopTracking() {
        if (tracking) {
            application.unregisterActivityLifecycleCallbacks(this);
            tracking = false;
        }
    }

    public void release() {
        listeners.clear();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            for (Listener listener : listeners) {
                try {
                    listener.onForeground();
                } catch (Throwable t) {
                    report(t);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Listener listener : listeners) {
            try {
                listener.onResume();
                listener.onScreenStateChanged(activity.getClass().getName());
            } catch (Throwable t) {
                report(t);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            for (Listener listener : listeners) {
                try {
                    listener.onBackground();
                } catch (Throwable t) {
                    report(t);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void report(Throwable t) {
        if (uncaughtHandler != null) {
            uncaughtHandler.uncaughtException(Thread.currentThread(), t);
        }
    }
}
