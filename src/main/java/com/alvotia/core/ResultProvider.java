package com.alvotia.core;

public interface ResultProvider {
    Result getResult();
}
