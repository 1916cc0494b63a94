/*
 * Source-only annotation whose int constants name a result's state, numbered 0 to 3: unknown,
 * success, failure and cancellation.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultState {

    int STATE_UNKNOWN = 0;

    int STATE_SUCCESS = 1;

    int STATE_FAILED = 2;

    int STATE_CANCELLED = 3;
}
