package com.alvotia.core;

@SuppressWarnings("ALL")
public enum JobState {
    INACTIVE,
    RUNNING,
    FINISHED,
    CANCELED;
}
