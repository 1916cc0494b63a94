package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateCodes {
    int code0   = 0;

    int code1   = 1;

    int code2   = 2;

    int code3   = 3;

    int code4   = 4;

    int code5   = 5;

    int code7   = 7;

    int code8   = 8;
}
