package com.alvotia.core;

public interface SnapshotSource {
    ServiceConfig getSnapshot();
}
