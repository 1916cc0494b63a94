package com.alvotia.core;

/**
 * Watches whether the app process is in the foreground.
 */
public interface ProcessMonitor {
}
