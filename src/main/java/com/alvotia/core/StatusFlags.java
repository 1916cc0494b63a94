/*
 * Source-only annotation that names the integer status values ON (1) and OFF (0).
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusFlags {
    int ON = 1;
    int OFF = 0;
}
