package com.nortavo.neighborfavor.runner.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.LinkedList;
import java.util.List;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

    public enum AppState {
        FOREGROUND,
        BACKGROUND
    }

    private final LinkedList<Activity> mCreatedActivities;
    private final LinkedList<Activity> mVisibleActivities;
    private final rx.subjects.BehaviorSubject<AppState> appStateSubject = rx.subjects.BehaviorSubject.create();
    private Activity mStoppedActivity;

    public ActivityWatcher(){
        mCreatedActivities = new LinkedList<>();
        mVisibleActivities = new LinkedList<>();
    }

    public rx.Observable<AppState> appStates(){
        return appStateSubject;
    }

    public Activity getCurrentActivity() {
        return mVisibleActivities.peek();
    }

    public Activity getTopActivity() {
        return mVisibleActivities.peek();
    }

    public List<Activity> getVisibleActivities() {
        return mVisibleActivities;
    }

    public Activity getStoppedActivity() {
        return mStoppedActivity;
    }

    public boolean hasVisibleActivity() {
        return getCurrentActivity() != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogHelper.log(null, "Activity created: %s", activity.getLocalClassName());
        mCreatedActivities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mCreatedActivities.remove(activity);
        LogHelper.log(null, "Activity destroyed: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogHelper.log(null, "Activity paused: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogHelper.log(null, "Activity resumed: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogHelper.log(null, "Activity on save instance state: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mVisibleActivities.push(activity);
        int visibleCount = mVisibleActivities.size();
        LogHelper.log(null, "Activity started: %s.  Visible: %d", activity.getLocalClassName(), visibleCount);

        // The first visible activity means the app came to the foreground
        if (visibleCount == 1) {
            LogHelper.logMessage("App did enter foreground");
            appStateSubject.onNext(AppState.FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mVisibleActivities.remove(activity);
        mStoppedActivity = activity;
        int visibleCount = mVisibleActivities.size();
        LogHelper.log(null, "Activity stopped: %s. Started: %d", activity.getLocalClassName(), visibleCount);

        // No visible activity left means the app went to the background
        if (visibleCount == 0) {
            appStateSubject.onNext(AppState.BACKGROUND);
        }
    }
}
