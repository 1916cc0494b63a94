package com.alvotia.core;

/**
 * Configuration details the SDK context hands out.
 */
public interface ConfigInfo {
}
