package com.alvotia.core;

public abstract class AbstractEventHandler extends ResultConsumer<Snapshot> {
    public AbstractEventHandler(TrackerComponent trackerComponent) {
        super(trackerComponent);
    }

    @Override
    public void handleValue(Snapshot e) {
        onRecord(e);
    }

    @Override
    public void handleCode(ResultCode event) {
        onSignal(event);
    }

    public abstract void onSignal(ResultCode event);

    public abstract void onRecord(Snapshot event);
}
