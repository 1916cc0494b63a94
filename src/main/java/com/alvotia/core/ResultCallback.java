package com.alvotia.core;

public abstract class ResultCallback<T extends Keyed> extends ComponentCallback<T> {

    public ResultCallback(TrackerComponent owner) {
        super(owner);
    }

    @Override
    public void onEvent(ResultCode result) {
    }

}
