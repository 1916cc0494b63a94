package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks process-wide state kept in a static field.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StaticState {
}
