/*
 * Source-only annotation whose int constants name the flag values 0, 1 and 2.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusFlags2 {
    int FLAG_NONE = 0;
    int FLAG_ENABLED = 1;
    int FLAG_EXTENDED = 2;
}
