package com.alvotia.core;

public interface Checkable {

    boolean isValid();
}
