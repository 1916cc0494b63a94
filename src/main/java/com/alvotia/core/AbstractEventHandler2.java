/*
 * Adapts EventHandlerBase to FlagsConfig events by passing each onEvent and onCommand callback
 * unchanged to handleEvent and handleCommand, which subclasses implement.
 */
package com.alvotia.core;

public abstract class AbstractEventHandler2
        extends EventHandlerBase<FlagsConfig> {

    public AbstractEventHandler2(TrackerComponent component) {
        super(component);
    }


    @Override
    public void onEvent(FlagsConfig event) {
        handleEvent(event);
    }

    @Override
    public void onCommand(ResultCode command) {
        handleCommand(command);
    }

    public abstract void handleCommand(ResultCode command);

    public abstract void handleEvent(FlagsConfig event);
}
