package com.alvotia.core;

public interface ResultFactory2 {
    Result createResult(boolean result);
}
