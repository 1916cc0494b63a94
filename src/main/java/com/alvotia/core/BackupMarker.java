/*
 * Keeps a marker file named bkp_check in a subdirectory of the app's no-backup files directory.
 * mark writes a long into it and isMarked reports whether it exists. Both go through markerDir,
 * which creates the subdirectory on demand. markerDir returns null when
 * Validations.isAndroid13OrLater() is false or no directory is available, and then mark writes
 * nothing and isMarked returns false.
 */
package com.alvotia.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BackupMarker {

    private static final String TAG = ClassTags.tagFor(BackupMarker.class);
    public static final String BACKUP_CHECK_FILE = "bkp_check";
    private final Context context;

    public BackupMarker(Context context) {
        this.context = context;
    }

    private File markerDir() {
        if (!Validations.isAndroid13OrLater()) {
            return null;
        }
        File noBackupDir = this.context.getNoBackupFilesDir();
        if (noBackupDir == null) {
            return null;
        }
        File dir = new File(noBackupDir, IntentActions.NO_BACKUP_DIR.getValue());
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    public boolean isMarked() {
        File dir = markerDir();
        if (dir == null) {
            return false;
        }
        // Only the file's existence is checked; the value that mark wrote is never read back.
        return new File(dir, BACKUP_CHECK_FILE).exists();
    }

    public void mark(long j) throws IOException {
        File dir = markerDir();
        if (dir != null) {
            File file = new File(dir, BACKUP_CHECK_FILE);
            // A new FileOutputStream truncates the file, so each mark replaces the previous value
            // with the decimal text of j.
            try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(Long.toString(j).getBytes());
            }
        }
    }
}
