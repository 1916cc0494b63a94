package com.alvotia;

/**
 * The user's answer for one consent type.
 */
public enum ConsentState {
    GIVEN,
    DENIED,
    UNDEFINED
}
