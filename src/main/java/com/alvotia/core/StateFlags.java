package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateFlags {

    int STATE_NONE = 0;

    int STATE_FULL = 3;

    int STATE_ENABLED = 2;

    int STATE_LIMITED = 1;

}
