package com.alvotia.core;

/**
 * Security details the SDK context hands out.
 */
public interface InfoProvider {
}
