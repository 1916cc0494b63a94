/*
 * Reads facts about the current process: the cgroup path from a proc file named with this
 * process's pid, and the process importance from ActivityManager. Both methods return null instead
 * of throwing on errors.
 */
package com.alvotia.core;

import android.app.ActivityManager;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessInfoReader {

    // Returns the first path found in this process's cgroup file, or null.
    public String readCgroupPath() {
        int pid = android.os.Process.myPid();
        String path = String.format(ProcPaths.CGROUP_FORMAT, new Object[]{Integer.valueOf(pid)});
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            // Returns the first line that parseCgroupPath accepts; the reader is closed on every
            // exit, and close errors are ignored.
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                String cgroupPath = parseCgroupPath(line);
                if (cgroupPath != null) {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    return cgroupPath;
                }
            }
        } catch (Throwable e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            return null;
        }
        try {
            // Reached only when the file ended with no match.
            reader.close();
        } catch (Throwable ignored) {
        }
        return null;
    }

    public Integer getProcessImportance() {
        try {
            ActivityManager.RunningAppProcessInfo pi = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills pi for the calling process, so importance describes this
            // process.
            ActivityManager.getMyMemoryState(pi);
            return Integer.valueOf(pi.importance);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A line must contain the marker and split on colons into exactly three fields. For example,
     * "1:x:/a/b" gives "a/b"; a path that contains a colon gives more fields and is rejected; and
     * "1:x:" loses its empty trailing field, leaves two fields, and returns null.
     */
    public String parseCgroupPath(String line) {
        if (!line.contains(ProcPaths.CGROUP_MARKER)) {
            return null;
        }
        String[] tokens = line.split(":");
        if (tokens.length != 3) {
            return null;
        }
        String path = tokens[2];
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
