/*
 * Groups six int constants inside a source-retention annotation and tests membership against them.
 * isTrackedCode returns true only for 3, 4, 5, 6, 7 and 9, so 8, for example, returns false.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventCodes {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code {
        int CODE_SIX = 6;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
        int CODE_NINE = 9;
        int CODE_SEVEN = 7;
        int CODE_THREE = 3;
    }
    public static boolean isTrackedCode(@Code int code) {
        return code == Code.CODE_SIX ||
               code == Code.CODE_FOUR ||
               code == Code.CODE_FIVE ||
               code == Code.CODE_NINE ||
               code == Code.CODE_SEVEN ||
               code == Code.CODE_THREE;
    }
}
