package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

/**
 * An event of the layer: its type name and its parameters, with the SDK settings it is sent under.
 * Each event has a builder that extends {@link BaseBuilder}.
 */
public abstract class BaseConfig {

    private final EventPayload settings;

    protected BaseConfig(BaseBuilder<?> builder) {
        this.settings = builder.settings;
    }

    /** The settings the event is sent under. */
    public EventPayload getSettings() {
        return settings;
    }

    /** The event's type name. */
    public abstract String getType();

    /** The event's parameters. */
    public abstract Map<String, Serializable> toMap();

    /**
     * Base of the events' builders; {@link #self()} returns the builder itself, so that the setters
     * here return the concrete builder.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {
        private EventPayload settings;

        public abstract T self();

        public T setSettings(EventPayload settings) {
            this.settings = settings;
            return self();
        }

        /** Sets the settings the event is sent under (another name of {@link #setSettings}). */
        public T setOptions(EventPayload options) {
            return setSettings(options);
        }
    }
}
