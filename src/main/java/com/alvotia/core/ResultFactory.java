package com.alvotia.core;

public interface ResultFactory {
    Keyed create(DetectionEvent event);
}
