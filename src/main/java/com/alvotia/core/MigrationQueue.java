package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the migration steps newer than the version the store last recorded, up to the target
 * version, in the order they were added; then records the target version. A failing step is
 * logged and skipped, so one bad step does not stop the others or make them run again.
 */
public final class MigrationQueue {

    private final int targetVersion;
    private final VersionStore versionStore;
    private final List<MigrationStep> steps = new ArrayList<>();

    public MigrationQueue(int targetVersion, VersionStore versionStore) {
        this.targetVersion = targetVersion;
        this.versionStore = versionStore;
    }

    public void add(MigrationStep step) {
        steps.add(step);
    }

    public void run() {
        int lastVersion = versionStore.getLastMigrationVersion();
        if (lastVersion >= targetVersion) {
            return;
        }
        for (MigrationStep step : steps) {
            if (step.getVersion() <= lastVersion || step.getVersion() > targetVersion) {
                continue;
            }
            try {
                step.getTask().run();
            } catch (Throwable error) {
                Logger2.log("Migration step failed: " + step.getDescription(), error);
            }
        }
        versionStore.setLastMigrationVersion(targetVersion);
    }
}
