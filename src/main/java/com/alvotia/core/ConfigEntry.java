package com.alvotia.core;

/**
 * How one event key is handled: its upload priority group and whether it is required, kept across
 * restarts (persistent) and shared.
 */
public class ConfigEntry {
    public static final boolean DEFAULT = false;
    public static final int DEFAULT_PRIORITY = 2;

    private final int priority;
    private final boolean required;
    private final boolean persistent;
    private final boolean shared;

    ConfigEntry(Builder builder) {
        this.priority = builder.priority;
        this.required = builder.required;
        this.persistent = builder.persistent;
        this.shared = builder.shared;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isShared() {
        return shared;
    }

    public static class Builder {
        private int priority = DEFAULT_PRIORITY;
        private boolean required = DEFAULT;
        private boolean persistent = DEFAULT;
        private boolean shared = DEFAULT;

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public Builder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public Builder setShared(boolean shared) {
            this.shared = shared;
            return this;
        }

        public ConfigEntry build() {
            return new ConfigEntry(this);
        }
    }
}
