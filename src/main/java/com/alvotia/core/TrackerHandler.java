package com.alvotia.core;

/**
 * A component callback that takes configurations of one type and result codes through its own two hooks.
 */
public abstract class TrackerHandler<T extends Keyed> extends ComponentCallback<T> {

    public TrackerHandler(TrackerComponent owner) {
        super(owner);
    }

    @Override
    public void onEvent(T config) {
        onConfig(config);
    }

    @Override
    public void onEvent(ResultCode result) {
        onResult(result);
    }

    public abstract void onConfig(T config);

    public abstract void onResult(ResultCode result);
}
