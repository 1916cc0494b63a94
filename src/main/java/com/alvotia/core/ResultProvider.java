package com.alvotia.core;

public interface ResultProvider {
    StringPair getResult();
}
