package com.alvotia.core;

public interface Completion {
    void onComplete();
}
