package com.alvotia.core;

/**
 * Carrier details the SDK context hands out.
 */
public interface CarrierInfo {
}
