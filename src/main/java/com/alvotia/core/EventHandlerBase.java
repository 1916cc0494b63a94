package com.alvotia.core;

/**
 * A component callback whose result codes arrive as commands.
 */
public abstract class EventHandlerBase<T extends Keyed> extends ComponentCallback<T> {

    public EventHandlerBase(TrackerComponent owner) {
        super(owner);
    }

    @Override
    public void onEvent(ResultCode command) {
        onCommand(command);
    }

    public abstract void onCommand(ResultCode command);
}
