/*
 * Source-only int constants naming a source as none, local or remote.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {

    int SOURCE_NONE = 0;

    int SOURCE_LOCAL = 1;

    int SOURCE_REMOTE = 2;
}
