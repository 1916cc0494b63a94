package com.alvotia.core;

public interface EventListener {
    void onStart();

    void onEvent(Failure event);
}
