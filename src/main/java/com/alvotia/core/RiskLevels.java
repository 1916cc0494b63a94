/*
 * Holds integer risk-level constants, all powers of two, plus an annotation the compiler discards.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RiskLevels implements Event3 {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {
    }

    public static final int HIGH = 1;
    public static final int MEDIUM = 2;
    public static final int LOW = 4;
}
