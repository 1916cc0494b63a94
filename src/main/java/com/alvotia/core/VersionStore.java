package com.alvotia.core;

/**
 * Remembers the last storage migration that ran.
 */
public interface VersionStore {

    int getLastMigrationVersion();

    void setLastMigrationVersion(int version);
}
