package com.alvotia.core;

/**
 * A component callback that takes values of one type and result codes through its own two hooks.
 */
public abstract class ResultConsumer<T extends Keyed> extends ComponentCallback<T> {

    public ResultConsumer(TrackerComponent owner) {
        super(owner);
    }

    @Override
    public void onEvent(T value) {
        handleValue(value);
    }

    @Override
    public void onEvent(ResultCode code) {
        handleCode(code);
    }

    public abstract void handleValue(T value);

    public abstract void handleCode(ResultCode code);
}
