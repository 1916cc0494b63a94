/*
 * Source-retained annotation whose three int constants, 4, 2 and 1, are distinct bits.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PolicyFlags {
    int FLAG_4 = 4;
    int FLAG_2 = 2;
    int FLAG_1 = 1;

}
