/*
 * Supplies a timestamp as a boxed Long, so it may be null.
 */
package com.alvotia.core;

public interface TimestampProvider {
    Long getTimestamp();
}
