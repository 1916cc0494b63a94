package com.alvotia.core;

/**
 * Build verification details the SDK context hands out.
 */
public interface BuildInfo {
}
