package com.alvotia.core;

public interface Listener {
    void onComplete();

    void onStart();

    void onFailure();
}
