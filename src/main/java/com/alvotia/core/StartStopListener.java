package com.alvotia.core;

public interface StartStopListener {
    void onStart();

    void onStop();
}
