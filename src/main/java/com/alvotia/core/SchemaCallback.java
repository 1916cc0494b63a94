/*
 * Receives start, progress and finish notifications for a Scanner2 scan.
 */
package com.alvotia.core;

public interface SchemaCallback {
    void onScanStarted(Scanner2 scanner2);

    void onScanProgress(Scanner2 scanner2, int progress, int total);

    void onScanFinished(Scanner2 scanner2, int requestCode, int progress);
}
