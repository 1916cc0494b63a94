package com.alvotia.core;

/**
 * An installed package as the package info provider describes it.
 */
public interface Device {
    String getId();

    String getName();

    long getTimestamp();

    Long getExpiry();
}
