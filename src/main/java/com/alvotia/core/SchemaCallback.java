package com.alvotia.core;

public interface SchemaCallback {
    void onScanStarted(Database database);

    void onScanProgress(Database database, int progress, int total);

    void onScanFinished(Database database, int requestCode, int progress);
}
