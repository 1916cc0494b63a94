package com.alvotia.core;

/**
 * A pair of floats as stored in JSON.
 */
public class FloatPair {

    public Float first;
    public Float second;
}
