package com.alvotia.core;

import android.content.Context;

public class StartupInitializer implements ComponentToggle {

    @Override
    public void stop(final Context context) {
        TaskDispatcher.getInstance()
                .withClock(ClockSource.getInstance())
                .withTask(new BaseTask() {
                    @Override
                    public void run() {
                        try {
                            BroadcastSender.Sender2.stop(context);
                            ServiceLocator2.getEventInfo().add(new StopEvent());
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                }).execute();

    }

    @Override
    public void start(final Context context) throws Throwable {
        TaskDispatcher.getInstance()
                .withClock(ClockSource.getInstance())
                .withTask(new BaseTask() {
                    @Override
                    public void run() {
                        try {
                            BroadcastSender.Sender2.start(context);
                            ServiceLocator2.getEventInfo().add(new StartEvent());
                            AppConfig.getInstance().send(IntentActions.BroadcastActions.getStartAction(), null);
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                }).execute();

    }

    private static final String TAG = ClassTags.tagFor(StartupInitializer.class);
}
