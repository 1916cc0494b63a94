/*
 * Source-only int constants for the default and alternate modes.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Mode {
    int MODE_DEFAULT = 0;
    int MODE_ALTERNATE = 1;
}
