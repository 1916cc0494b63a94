package com.alvotia.core;

/**
 * Permission and session settings the SDK context hands out.
 */
public interface SessionConfig {
}
