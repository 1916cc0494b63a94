package com.alvotia.core;

import android.content.Context;

public class StartupInitializer implements ComponentToggle {

    @Override
    public void stop(final Context context) {
        TaskDispatcher.builder()
                .executor(ClockSource.get())
                .task(new BaseTask() {
                    @Override
                    public void execute() {
                        try {
                            BroadcastSender.Sender.stop(context);
                            Services.getEventInfo().post(new StopEvent());
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                }).submit();

    }

    @Override
    public void start(final Context context) throws Throwable {
        TaskDispatcher.builder()
                .executor(ClockSource.get())
                .task(new BaseTask() {
                    @Override
                    public void execute() {
                        try {
                            BroadcastSender.Sender.start(context);
                            Services.getEventInfo().post(new StartEvent());
                            AppConfig.getInstance().send(IntentActions.BroadcastActions.getStartAction(), null);
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                }).submit();

    }

    private static final String TAG = ClassTags.tagFor(StartupInitializer.class);
}
