package com.alvotia.core;

public interface ResultFactory2 {
    StringPair createResult(boolean result);
}
