package com.alvotia.core;

/**
 * An event callback owned by a {@link TrackerComponent}; failures reported to it arrive as a
 * {@link ResultCode}.
 */
public abstract class ComponentCallback<T extends Keyed> implements EventCallback<T> {
    private final TrackerComponent owner;

    public ComponentCallback(TrackerComponent owner) {
        this.owner = owner;
    }

    public TrackerComponent getOwner() {
        return owner;
    }

    public void handleEvent(T event) {
        onEvent(event);
    }

    public void handleFailure(ResultCode failure) {
        onEvent(failure);
    }

    public void onEvent(ResultCode result) {
    }
}
