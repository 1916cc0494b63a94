/*
 * Source-only annotation that groups four integer priority levels, from NONE (0) to HIGH (3).
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Priority {

    int NONE = 0;
    int LOW = 1;
    int MEDIUM = 2;
    int HIGH = 3;

}
