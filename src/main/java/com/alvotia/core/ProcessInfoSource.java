package com.alvotia.core;

import android.app.ActivityManager;

import java.util.List;

public interface ProcessInfoSource {

    List<ProcessExitRecord> getRunningProcesses();

    ActivityManager.MemoryInfo getMemoryInfo();

}
