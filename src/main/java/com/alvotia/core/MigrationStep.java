package com.alvotia.core;

/**
 * One storage migration: the storage version it brings the layer to, a description for the log,
 * and the work itself.
 */
public final class MigrationStep {

    private final int version;
    private final String description;
    private final Runnable task;

    public MigrationStep(int version, String description, Runnable task) {
        this.version = version;
        this.description = description;
        this.task = task;
    }

    public int getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public Runnable getTask() {
        return task;
    }
}
