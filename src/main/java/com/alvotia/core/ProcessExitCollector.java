/*
 * On Android 11 and later, reads the app's recorded process exits from ActivityManager and turns
 * each one into a ProcessExitRecord. Each record's trace is cut down to the main thread's stack.
 * It also returns the current memory info. Both public methods return null when the system service
 * is missing, and getRunningProcesses also returns null on older platforms.
 */
package com.alvotia.core;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProcessExitCollector implements ProcessInfoSource {

    /**
     * A trace line starting with this text begins the main thread's section.
     */
    public static final String MAIN_THREAD_MARKER = "\"main\" prio";
    private static final int MAX_TRACE_LINES = 50;
    private final ActivityManager activityManager;

    public ProcessExitCollector(Context context) {
        AppContext.init(context);
        // getSystemService may return null, which is why both getters check activityManager.
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public List<ProcessExitRecord> getRunningProcesses() {
        if (activityManager != null && Validations.isAndroid11OrLater()) {
            // A pid of 0 and a maxNum of 0 ask the platform for the exits of every pid of this
            // package, with no count limit.
            List<ApplicationExitInfo> historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(AppContext.get().getPackageName(), 0, 0);
            List<ProcessExitRecord> processes = new ArrayList<>();
            for (ApplicationExitInfo fullProcessInfo : historicalProcessExitReasons) {
                ProcessExitRecord current = ProcessExitRecord.builder().setDescription(fullProcessInfo.getDescription())
                        .setProcessName(fullProcessInfo.getProcessName()).setPss(fullProcessInfo.getPss())
                        .setRss(fullProcessInfo.getRss()).setReason(fullProcessInfo.getReason())
                        .setStatus(fullProcessInfo.getStatus()).setTimestamp(fullProcessInfo.getTimestamp())
                        .setTrace(readMainTrace(fullProcessInfo)).build();
                processes.add(current);
            }
            return processes;
        }
        // Callers get null here, not an empty list, and must tell it apart from "no exits
        // recorded".
        return null;
    }

    @Override
    public MemoryInfo getMemoryInfo() {
        if (activityManager != null) {
            MemoryInfo info = new MemoryInfo();
            activityManager.getMemoryInfo(info);
            return info;
        }
        return null;
    }

    /**
     * Skips lines until one starts with the main-thread marker, then copies that line and the
     * following ones until a blank line or a total of 50 lines. For example, the header plus 49
     * frames reaches 50 and stops. If the marker never appears, the result is an empty string.
     */
    private String readMainTrace(ApplicationExitInfo fullProcessInfo) {
        try {
            InputStream traceInputStream = fullProcessInfo.getTraceInputStream();
            // A record without a trace gives a null stream, and the record's trace stays null.
            if (traceInputStream == null) return null;
            BufferedReader reader = new BufferedReader(new InputStreamReader(traceInputStream));
            StringBuilder builder = new StringBuilder();
            String line = null;
            boolean readingTrace = false;
            int lineCount = 0;
            while ((line = reader.readLine()) != null) {
                if (readingTrace) {
                    if (!line.equals("")) {
                        builder.append(line);
                        builder.append('\n');
                        if (++lineCount == MAX_TRACE_LINES) {
                            break;
                        }
                    } else {
                        break;
                    }
                } else if (line.startsWith(MAIN_THREAD_MARKER)) {
                    builder.append(line);
                    builder.append('\n');
                    lineCount++;
                    readingTrace = true;
                }
            }
            return builder.toString();
        } catch (IOException e) {
            return null;
        }

    }
}
