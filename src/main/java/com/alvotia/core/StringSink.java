package com.alvotia.core;

public interface StringSink {
    void onResult(String value);

    void onFailure(String reason);
}
