/*
 * Declares two reads: the running processes as RunningProcess values and an
 * ActivityManager.MemoryInfo object.
 */
package com.alvotia.core;

import android.app.ActivityManager;

import java.util.List;

public interface ProcessInfoSource {

    List<RunningProcess> getRunningProcesses();

    ActivityManager.MemoryInfo getMemoryInfo();

}
